/*
 * Value record pairing a product specification label with its text value.
 */
package app.pricing

data class Specification(
    val title: ProductSpecLabel,
    val value: String,
)
