package app.navigation.events

import appliance.oven.Doneness

/**
 * Immutable state of the program selection screen. The view model updates it with copy().
 */
data class AssistedFoodProbeProgramSelectionViewState(
    val progress: Boolean,
    val ovenName: String,
    val donenessLevels: List<Doneness>,
    val selectedDonenessIndex: Int,
    val selectedTemperature: String,
    val availableTemperaturesFormatted: List<String>,

    val isFoodProbeDisconnected: Boolean,
    val hasDataChanged: Boolean,
    val isSteamOn: Boolean,
    /** Set while the chosen program and temperature are being sent to the oven. */
    val isSaving: Boolean = false,
)
