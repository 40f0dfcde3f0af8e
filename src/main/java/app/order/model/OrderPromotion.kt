package app.order.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = OrderPromotionSerializer::class)
data class OrderPromotion(
    val code: String,
    val fixedPrice: Boolean?,
    val hasPercentageDiscount: Boolean?,
    val percentageDiscount: Int?,
    val promoMessage: String?,
    val stickerDescription: String?
) {
    /**
     * Used by [OrderPromotionSerializer]; [seen] has one bit per decoded element and all of them are required.
     * The check runs while the first argument is evaluated, before any property is set.
     */
    @OptIn(InternalSerializationApi::class)
    constructor(
        seen: Int,
        code: String?,
        fixedPrice: Boolean?,
        hasPercentageDiscount: Boolean?,
        percentageDiscount: Int?,
        promoMessage: String?,
        stickerDescription: String?
    ) : this(
        code.also {
            // 63 is six set bits, one per element. For example, seen = 47 (bit 4, value 16, is
            // clear) means promoMessage was never present.
            if (63 != (seen and 63)) {
                // Throws before the !! below runs, so a missing code is reported as a missing
                // field rather than a NullPointerException.
                throwMissingFieldException(seen, 63, OrderPromotionSerializer.descriptor)
            }
        }!!,
        fixedPrice,
        hasPercentageDiscount,
        percentageDiscount,
        promoMessage,
        stickerDescription
    )
}
