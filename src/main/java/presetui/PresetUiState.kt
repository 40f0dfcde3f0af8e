package presetui

import location.LocationAction
import presets.SchedulePreset

/**
 * The state of a scheduler preset's detail: the [preset] as edited and as loaded
 * ([originalPreset]), its texts, whether it is on ([isEnabled]) and the cheapest-energy kind
 * ([isCheapest]), and the location section (a prompt with its actions, or the place's name).
 */
data class PresetUiState(
    val preset: SchedulePreset?,
    val originalPreset: SchedulePreset?,
    val title: String,
    val subtitle: String,
    val description: String,
    val timeLabel: String,
    val status: String,
    val infoLines: List<String>,
    val saveLabel: String,
    val isEnabled: Boolean,
    val isCheapest: Boolean,
    val isSaving: Boolean,
    val locationMessage: String,
    val locationButton: String,
    val isLocationLoading: Boolean,
    val locationHeader: String,
    val onLocationAction: LocationAction?,
    val onLocationDismiss: LocationAction?,
    val locationDescription: String,
)
