package controlactions

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import controls.ControlState
import controls.ToggleControl

/**
 * Saves a toggle control's pending choice (kind 22): the state at the chosen index when enabled,
 * else DISABLED, handed to [onValueChange] while the loading flag is set.
 */
class ControlSaveAction(
    private val control: ToggleControl,
    private val enabledState: MutableState<Boolean>,
    private val indexState: MutableIntState,
    private val onValueChange: (Any?) -> Unit,
    private val loadingState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val newState = if (enabledState.value) control.states[indexState.intValue] else ControlState.DISABLED
        loadingState.value = true
        onValueChange(newState)
    }
}
