/*
 * Holds one cart line decoded from a response: a product with its quantity and returnable
 * quantity, its base and total prices as CartPriceEntity, and whether it can be updated.
 */
package shoppingcart.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.shoppingCart.data.entity.response.CartEntryEntity")
data class CartEntryEntity(
        val basePrice: CartPriceEntity,
        val entryNumber: Int,
        val product: CartProductEntity,
        val quantity: Int,
        val returnableQuantity: Int,
        val totalPrice: CartPriceEntity,
        val updateable: Boolean) {
  companion object
}
