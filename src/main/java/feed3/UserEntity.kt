/*
 * Carries a serializable user's uid and name, both required and non-null.
 */
package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.UserEntity")
data class UserEntity(
    val uid: String,
    val name: String,
)
