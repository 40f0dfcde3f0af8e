/*
 * A price expressed per measurement unit, with the value kept as a string.
 */
package app.pricing

data class PriceSectionPricePerUnit(
    val measurementUnit: QuantityUnit,
    val value: String
)
