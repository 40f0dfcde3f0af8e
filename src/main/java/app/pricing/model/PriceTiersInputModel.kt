/*
 * Input pairing a zone name with a timeToEnd count for price tiers.
 */
package app.pricing.model

data class PriceTiersInputModel(
    val zone: String,
    val timeToEnd: Int
)
