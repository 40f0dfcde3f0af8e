/*
 * Pairs a weight and a dose with a described text for each.
 */
package app.pelrovo.ui

data class DosageEstimate(
    val weight: Int,
    val dose: Int,
    val weightDescribed: String,
    val doseDescribed: String
)
