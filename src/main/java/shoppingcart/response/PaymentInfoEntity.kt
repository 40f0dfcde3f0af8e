/*
 * Serializable payment reference holding just a code, under a fixed serial name.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.PaymentInfoEntity")
data class PaymentInfoEntity(
    val code: String
) {
    companion object {}
}
