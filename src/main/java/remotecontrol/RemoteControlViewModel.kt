package remotecontrol

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * The remote control screen's model for the appliance titled [title]: it keeps the screen state,
 * takes the user's child lock, fan and sheet choices into it and hands the screen its one-off
 * snackbar messages.
 */
class RemoteControlViewModel(val title: String?) : ViewModel() {
    private val state = MutableStateFlow(RemoteControlState(title = title ?: ""))
    val uiState: StateFlow<RemoteControlState> = state.asStateFlow()

    private val snackbar = MutableStateFlow(RemoteSnackbarState())
    val snackbarState: StateFlow<RemoteSnackbarState> = snackbar.asStateFlow()

    fun updateState(change: (RemoteControlState) -> RemoteControlState) = state.update(change)

    /** The child lock can only be switched on from here. */
    fun setChildLock(enabled: Boolean) {
        if (enabled) updateState { it.copy(isChildLockActive = true) }
    }

    fun setFanOn(on: Boolean) = updateState { it.copy(isFanOn = on) }

    fun onFanSpeedClick() = updateState { it.copy(sheet = RemoteSheet.FAN_SPEED, sheetRequest = it.sheetRequest + 1) }

    fun onTimerClick() = updateState { it.copy(sheet = RemoteSheet.TIMER, sheetRequest = it.sheetRequest + 1) }

    fun onOptionSelected(index: Int) = updateState { it.copy(selectedOption = index, sheet = RemoteSheet.OPTION, sheetRequest = it.sheetRequest + 1) }

    fun setFanSpeed(speed: Int) = updateState { it.copy(fan = it.fan.copy(speed = speed)) }

    fun closeSheet() = updateState { it.copy(sheet = RemoteSheet.NONE) }

    /** Marks the shown snackbar message as consumed. */
    fun onSnackbarShown() = snackbar.update { it.copy(isVisible = false) }

    /** Leaving the screen of [title] closes any open sheet. */
    fun leaveRemoteControl(title: String?) = closeSheet()
}
