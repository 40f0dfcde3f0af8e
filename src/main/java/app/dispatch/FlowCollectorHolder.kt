package app.dispatch

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the appliance updates that a view model observes; [kind] selects the view model.
 * Kind 0: the hood filter guide, whose loading ends with the first update and
 * which keeps the hood of each update.
 */
class FlowCollectorHolder(val viewModel: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> (viewModel as HoodFilterGuideViewModel).updateState { it.copy(progress = false, hoodModel = value as? app.brightness.HoodModel ?: it.hoodModel) }
        }
    }
}
