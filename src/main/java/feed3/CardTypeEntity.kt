/*
 * Pairs a card type's required code with an optional name for kotlinx serialization.
 */
package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.CardTypeEntity")
data class CardTypeEntity(
    val code: String,
    val name: String?,
)
