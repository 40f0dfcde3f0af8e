package presets

import app.appliance.location.StatusMessage
import app.snackbar.SnackbarType

/**
 * The scheduler's schedule screen state (care.scheduler.preset.ScheduleViewModel): the snackbar
 * [snackbarType] (none while null) with its [message] and [actionLabel], whether a request is
 * [isLoading], and the [selectedPreset] (none while null); the location [statusMessage] last
 * reported (none while null) and whether the location permission alert shows
 * ([showPermissionAlert]), both set by care.scheduler.preset.PermissionCheckLambda.
 */
data class PresetState @JvmOverloads constructor(
    val snackbarType: SnackbarType? = null,
    val message: String = "",
    val actionLabel: String = "",
    val isLoading: Boolean = false,
    val selectedPreset: Any? = null,
    val statusMessage: StatusMessage? = null,
    val showPermissionAlert: Boolean = false,
)
