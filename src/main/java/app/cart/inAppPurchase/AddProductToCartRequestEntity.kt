/*
 * Request body for adding a product to the cart: a quantity plus the product to add.
 */
package app.cart.inAppPurchase

import kotlinx.serialization.Serializable

@Serializable(with = AddProductToCartRequestEntitySerializer::class)
data class AddProductToCartRequestEntity(
    val quantity: Int,
    val product: ProductToAddEntity,
)
