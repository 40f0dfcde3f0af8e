package app.toggle

import app.api.TextKey
import app.fan.HoodFanTimerViewState
import app.fan.SessionViewModel

/**
 * A state update of the hood's fan timer screen after its timer was sent, selected by [kind]
 * (app.fan.TimerSync builds kind 1): the set/stop button shows [buttonText] (read through
 * [viewModel]'s texts), the timer counts as set when [isOn], and the save is done.
 */
class ToggleCommand(
    private val viewModel: SessionViewModel,
    private val buttonText: TextKey,
    private val isOn: Boolean,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        1 -> (state as HoodFanTimerViewState).copy(
            setOrStopButtonText = viewModel.strings.getString(buttonText),
            isTimerSet = isOn,
            savingFanTimerDone = true,
        )
        else -> state
    }
}
