/*
 * Stock of a cart product: a rounding flag, an integer level and a status string, all required.
 */
package shoppingcart.response

import kotlinx.serialization.Serializable

@Serializable(with = CartStockEntitySerializer::class)
data class CartStockEntity(
    val isValueRounded: Boolean,
    val stockLevel: Int,
    val stockLevelStatus: String
)
