package app.appliance.model

import app.catalog.ProductLevel

/** An appliance identity, or a pattern of one where "*" (or level None) stands for any value. */
data class AppliancePattern(
    val brand: String,
    val series: String,
    val model: String,
    val variant: String,
    val level: ProductLevel,
    val market: String,
    val productCode: String,
)
