package care.scheduler.preset.state

import app.location.LocationInfo
import care.scheduler.data.CareSchedulerSettingsPreset

/**
 * What the scheduler preset detail screen shows: the [preset] being edited and the one last
 * saved ([savedPreset]), the appliance's [location], whether a save runs ([isSaving]), whether the
 * info dialog is open ([isInfoDialogShown]) and whether saving leads back to the settings
 * ([returnToSettings]).
 */
data class PresetDetailViewState(
    val preset: CareSchedulerSettingsPreset? = null,
    val savedPreset: CareSchedulerSettingsPreset? = null,
    val location: LocationInfo? = null,
    val isSaving: Boolean = false,
    val isInfoDialogShown: Boolean = false,
    val returnToSettings: Boolean = false,
)
