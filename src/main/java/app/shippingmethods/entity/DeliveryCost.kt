/*
 * Data record for a delivery price: currencyIso, value and two nullable strings.
 */
package app.shippingmethods.entity

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryCost(
    val currencyIso: String,
    val formattedValue: String?,
    val priceType: String?,
    val value: Double,
) {
}
