/*
 * Serializable delivery price, with the amount both numeric and preformatted for display.
 */
package shoppingcart.response

import kotlinx.serialization.Serializable

@Serializable
data class DeliveryCostEntity(
    val currencyIso: String,
    val formattedValue: String,
    val priceType: String,
    val value: Double
) {
    companion object {}
}
