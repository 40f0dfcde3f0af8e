/*
 * Carries one tank's settings display: texts, image, liquid type and low-liquid alert flag.
 */
package app.pelrovo.ui

data class PelrovoTankSettingsData(
    val tankHeader: String,
    val tankImage: String,
    val tankUserLabel: String,
    @JvmField val tankLiquidType: String,
    val lowLiquidAlert: Boolean,
    val imageContentDescription: String
)
