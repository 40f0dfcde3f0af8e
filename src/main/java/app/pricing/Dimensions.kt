/*
 * Holds optional product measurements and a colour, and turns them into specification entries for
 * display. toAttributes makes one entry for each value that is present. hasAnyValue applies the
 * same tests, so it is true exactly when that list would be non-empty.
 */
package app.pricing

import app.pricing.ProductSpecLabel as SpecificationType

data class Dimensions(
    val length: Int?,
    val width: Int?,
    val height: Int?,
    val depth: Int?,
    val weight: Int?,
    val color: String?
) {
    fun toAttributes(): List<Specification> {
        // A zero counts as missing, the same as null. Length 0 gives null, and length 120 gives
        // Specification(Length, "120").
        val length: Specification? = if (length == 0) null else length?.let { Specification(SpecificationType.Length, it.toString()) }
        val width: Specification? = if (width == 0) null else width?.let { Specification(SpecificationType.Width, it.toString()) }
        val height = if (height == 0) null else height?.let { Specification(SpecificationType.Height, it.toString()) }
        val depth = if (depth == 0) null else depth?.let { Specification(SpecificationType.Depth, it.toString()) }
        val weight = if (weight == 0) null else weight?.let { Specification(SpecificationType.Weight, it.toString()) }
        // A blank colour such as "  " is dropped. A non-blank colour is kept exactly as given,
        // without trimming.
        val color = if (color.isNullOrBlank()) null else color?.let { Specification(SpecificationType.Color, it) }

        // filterIsInstance drops the nulls and keeps the fixed order of length, width, height,
        // depth, weight, color.
        return listOf(length, width, height, depth, weight, color).filterIsInstance<Specification>()
    }

    fun hasAnyValue(): Boolean {
        // Null and zero both count as missing, as in toAttributes.
        return listOf(length, width, height, depth, weight).any { it != null && it != 0 } ||
                !color.isNullOrBlank()
    }
}
