package app.ui.risk

import app.api.TextKey
import app.pricing.Dimensions
import app.pricing.ProductSpecLabel
import app.pricing.Specification

/** The measurement rows of [Dimensions] in their fixed order (length, width, height, depth, weight, colour). */
fun Dimensions.entries(): List<Specification> = toAttributes()

/** The kind of a measurement row: its label. */
val Specification.kind: ProductSpecLabel
    get() = title

/** The label key of a measurement row's kind. */
fun ProductSpecLabel.labelKey(): TextKey = stringKey
