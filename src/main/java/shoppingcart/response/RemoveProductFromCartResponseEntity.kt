/*
 * Serializable outcome of removing a cart product: a success flag plus a message, both required
 * when decoding.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.RemoveProductFromCartResponseEntity")
data class RemoveProductFromCartResponseEntity(
    val success: Boolean,
    val message: String
) {
    companion object {}
}
