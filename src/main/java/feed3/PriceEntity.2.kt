package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * value is a Double, so decimal amounts such as 0.10 aren't held exactly.
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.PriceEntity")
data class PriceEntity(
    val currencyIso: String,
    val value: Double,
    val priceType: String?,
    val formattedValue: String?,
    val minQuantity: Int?,
    val maxQuantity: Int?
)
