package app.timer3

import co.DeviceModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Takes each update of the timer's appliance into the timer screen's state
 * (the kinds its callers build): kind 0 from [TimerStartHandler], kind 1 from [TimerTickCollector].
 * Both keep the appliance's duration model that the pickers are built from; kind 0, the first
 * update after the screen starts, also clears a pending close request.
 */
class TimerUpdateCollector(
    private val viewModel: TimerViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value !is DeviceModel) return
        when (kind) {
            0 -> viewModel.updateState { it.copy(deviceModel = value, closeRequested = false) }
            else -> viewModel.updateState { it.copy(deviceModel = value) }
        }
    }
}
