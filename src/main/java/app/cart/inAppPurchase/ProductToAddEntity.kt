/*
 * Product reference sent inside an add-to-cart request, identified only by its code.
 */
package app.cart.inAppPurchase

import kotlinx.serialization.Serializable

@Serializable(with = ProductToAddEntitySerializer::class)
data class ProductToAddEntity(
    val code: String,
)
