/*
 * Stock information for a cart item: level, status text and rounding flag.
 */
package app.cart.model

import kotlinx.serialization.Serializable

@Serializable(with = CartStockSerializer::class)
data class CartStock(
    val isValueRounded: Boolean,
    val stockLevel: Int,
    val stockLevelStatus: String
)
