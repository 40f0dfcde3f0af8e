package app.collectors

import app.fan.control.FanViewModel
import appliance.cooking.ui.FanControlEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a fan appliance's status updates, by [kind] (the kinds its
 * callers build): kind 2 (app.fan.control.ObserveFanTimerContinuation, after a timer setting is
 * sent) records the fan control [event] for the appliance, once, at its first update, through the
 * view model's event tracker.
 */
class EventCollector(
    private val kind: Int,
    private val viewModel: FanViewModel,
    private val event: FanControlEvent,
) : FlowCollector<Any?> {

    private var recorded = false

    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> if (!recorded) {
                recorded = true
                viewModel.commands.onChanged(value, event)
            }
        }
    }
}
