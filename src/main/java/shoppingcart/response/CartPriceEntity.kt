/*
 * Price record whose encoding and decoding the annotation hands to CartPriceEntitySerializer; only
 * currencyIso and value are non-null.
 */
package shoppingcart.response

import kotlinx.serialization.Serializable

@Serializable(with = CartPriceEntitySerializer::class)
data class CartPriceEntity(
    val currencyIso: String,
    val formattedValue: String?,
    val priceType: String?,
    val value: Double
)
