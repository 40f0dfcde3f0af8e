/*
 * Holds one promotion's data, with a hand-written serializer that requires every property in the
 * input, including the nullable flags.
 */
package app.productdetails.entity

import kotlinx.serialization.Serializable

@Serializable(PromotionEntitySerializer::class)
data class PromotionEntity(
    val code: String,
    val hasFixedPrice: Boolean?,
    val hasPercentageDiscount: Boolean?,
    val percentageDiscount: Int?,
    val promoMessage: String,
    val stickerDescription: String
)
