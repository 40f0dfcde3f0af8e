package app.oven.viewmodel

/**
 * Unchangeable snapshot of the screen, replaced as a whole through copy.
 */
data class AssistedFoodProbeRunningProgramViewState(
    val progress: Boolean,
    val ovenName: String,
    val currentFoodProbeTemperature: Int,
    val targetFoodProbeTemperature: Int,
    val breadcrumbs: String,
    val isSteamOn: Boolean
)
