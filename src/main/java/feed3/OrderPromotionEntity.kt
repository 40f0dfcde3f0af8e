/*
 * Holds an order promotion as a serializable value type.
 */
package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding requires every key by default; only code rejects null.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.OrderPromotionEntity")
data class OrderPromotionEntity(
    val code: String,
    val fixedPrice: Boolean?,
    val hasPercentageDiscount: Boolean?,
    val percentageDiscount: Int?,
    val promoMessage: String?,
    val stickerDescription: String?,
)
