/*
 * Price display data: the main price, plus an optional per-unit price and optional discount
 * details.
 */
package app.pricing

data class PriceSection(
    val price: String,
    val pricePerUnit: PriceSectionPricePerUnit?,
    val discount: PriceSectionDiscount?
)
