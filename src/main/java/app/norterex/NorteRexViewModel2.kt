package app.norterex

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * What the remote-control "learn how" panel shows: whether remote control is already enabled on
 * the appliance ([isRemoteControlEnabled]).
 */
data class LearnHoweState(val isRemoteControlEnabled: Boolean = false)

/**
 * The view model of the remote-control "learn how" panel of the profile screen, in the shape
 * app.screens2.FanZoneScreenKt uses (beside [NorteRexViewModel]).
 */
class NorteRexViewModel2 : ViewModel() {
    private val mutableState = mutableStateOf(LearnHoweState())

    /** The panel's state. */
    val state: State<LearnHoweState> get() = mutableState

    /** Remote control was switched on ([enabled]) or off on the appliance. */
    fun onRemoteControlChanged(enabled: Boolean) {
        mutableState.value = mutableState.value.copy(isRemoteControlEnabled = enabled)
    }
}
