/*
 * Promotion applied to a cart, with its code, whole-number percentage discount and display texts.
 */
package app.cart.model

import kotlinx.serialization.Serializable

@Serializable(with = CartPromotionSerializer::class)
data class CartPromotion(
    val code: String,
    val percentageDiscount: Int,
    val promoMessage: String,
    val stickerDescription: String
)
