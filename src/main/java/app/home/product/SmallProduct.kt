/*
 * Immutable record pairing a product name, an optional image token and an ApplianceModel2 type.
 */
package app.home.product

import app.appliance23.ApplianceModel2

data class SmallProduct(
    val productName: String,
    val sanityImageToken: String?,
    val productType: ApplianceModel2
)
