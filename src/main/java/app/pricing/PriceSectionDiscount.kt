/*
 * Discount figures kept as text, each of which may be absent.
 */
package app.pricing

data class PriceSectionDiscount(
    val lowestPrice: String?,
    val originalPrice: String?,
    val discountPercentage: String?,
    val fixedDiscountedPrice: String?
)
