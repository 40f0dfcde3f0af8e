/*
 * Carries a warning's visibility, type, image and texts; the defaults describe a hidden text
 * warning.
 */
package app.zallemex

data class SuggestedSettingsCalleTecData(
    val isNoFoodProbeConnectedWarningVisible: Boolean = false,
    val warningType: WarningType = WarningType.TEXT,
    val imageUrl: String = "",
    val title: String = "",
    val description: String = ""
)
