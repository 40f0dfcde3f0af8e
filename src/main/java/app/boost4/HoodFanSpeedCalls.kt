package app.boost4

import analytics.ApplianceNameUpdate
import app.snackbar.SnackbarType
import kotlinx.coroutines.flow.MutableStateFlow

// What the hood fan speed view model reads under other names than the classes give them.

/** The snackbar the screen shows (the view model's shared side-effect state). */
@Suppress("UNCHECKED_CAST")
internal val HoodFanSpeedViewModel.snackbarState: MutableStateFlow<ApplianceNameUpdate>
    get() = sideEffects as MutableStateFlow<ApplianceNameUpdate>

/** A copy with the snackbar's [message] and [type]. */
internal fun ApplianceNameUpdate.copy(message: String?, type: SnackbarType?): ApplianceNameUpdate =
    copy(snackbarMessage = message, snackbarType = type)
