/*
 * Monetary amount in a currency, with an optional formatted text and price type.
 */
package app.cart.model

import kotlinx.serialization.Serializable

@Serializable(with = PriceSerializer::class)
data class Price(
    val currencyIso: String,
    val formattedValue: String?,
    val priceType: String?,
    val value: Double
)
