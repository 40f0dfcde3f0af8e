package presets

import app.snackbar.SnackbarType

/**
 * The scheduler's schedule screen state (care.scheduler.preset.ScheduleViewModel): the snackbar
 * [snackbarType] (none while null) with its [message] and [actionLabel], whether a request is
 * [isLoading], and the [selectedPreset] (none while null).
 */
data class PresetState(
    val snackbarType: SnackbarType? = null,
    val message: String = "",
    val actionLabel: String = "",
    val isLoading: Boolean = false,
    val selectedPreset: Any? = null,
)
