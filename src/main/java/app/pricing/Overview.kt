/*
 * Basic product identification fields. toAttributes turns each non-empty field into a
 * specification entry, in the order compatibleWith, category, productNumber, ean.
 */
package app.pricing

import app.pricing.ProductSpecLabel as SpecificationType

data class Overview(
    val compatibleWith: String,
    val category: String,
    val productNumber: String,
    val ean: String,
) {
    fun toAttributes(): List<Specification> {
        val list = mutableListOf<Specification>()
        // Only the empty string is skipped here. A blank value such as " " still yields an entry,
        // unlike the colour check in Dimensions.
        if (compatibleWith.isNotEmpty()) {
            list.add(Specification(SpecificationType.CompatibleWith, compatibleWith))
        }
        if (category.isNotEmpty()) {
            list.add(Specification(SpecificationType.Category, category))
        }
        if (productNumber.isNotEmpty()) {
            list.add(Specification(SpecificationType.ProductNumber, productNumber))
        }
        if (ean.isNotEmpty()) {
            list.add(Specification(SpecificationType.Ean, ean))
        }
        return list
    }
}
