package feed3

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product price.
 *
 * @property formattedValue Formatted price
 */
@Serializable
@SerialName("com.ixretra.oneapp.common.inAppPurchase.order.data.model.PriceEntity")
data class PriceEntity(
    val currencyIso: String,
    val value: Double,
    val priceType: String?,
    val formattedValue: String?,
    val minQuantity: Int?,
    val maxQuantity: Int?,
)
