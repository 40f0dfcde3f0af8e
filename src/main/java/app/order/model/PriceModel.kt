package app.order.model

import kotlinx.serialization.Serializable

/**
 * Serialized with its own PriceModelSerializer, which ProductModelSerializer uses for every price
 * element.
 */
@Serializable
data class PriceModel(
    val currencyIso: String,
    val value: Double,
    val priceType: String,
    val formattedValue: String,
    val minQuantity: Int,
    val maxQuantity: Int
) {
    /**
     * Empty companion object; it has no members.
     */
    companion object

}
