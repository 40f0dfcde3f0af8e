/*
 * Promotion on a cart product. Only the two Boolean flags are nullable, and percentageDiscount is
 * a plain Int.
 */
package shoppingcart.response

import kotlinx.serialization.Serializable

@Serializable(with = CartPromotionEntitySerializer::class)
data class CartPromotionEntity(
    val code: String,
    val hasFixedPrice: Boolean?,
    val hasPercentageDiscount: Boolean?,
    val percentageDiscount: Int,
    val promoMessage: String,
    val stickerDescription: String
)
