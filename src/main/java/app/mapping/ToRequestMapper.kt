package app.mapping

import app.support.Success
import app.timer3.TimerViewModel
import appliance.cooking.ui.FanControlEvent
import fr.ApplianceData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a timer's appliance updates, by [kind] (the kinds its callers
 * build): kind 10 (app.timer3.TimerStateCollector, after a timer command is sent) records the
 * timer action [event] for the appliance, once, at its first update (an ApplianceData, or a
 * Success holding one), through the view model's event tracker.
 */
class ToRequestMapper(
    private val kind: Int,
    private val viewModel: TimerViewModel,
    private val event: FanControlEvent,
) : FlowCollector<Any?> {

    private var recorded = false

    override suspend fun emit(value: Any?) {
        val appliance = when (value) {
            is ApplianceData -> value
            is Success<*> -> value.data as? ApplianceData
            else -> null
        } ?: return
        when (kind) {
            10 -> if (!recorded) {
                recorded = true
                viewModel.otaRepository.trackFilterEvent(appliance, event, null)
            }
        }
    }
}
