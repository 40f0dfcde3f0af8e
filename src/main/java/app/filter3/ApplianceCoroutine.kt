package app.filter3

import app.appliance24.StateCollector
import appliance.cooking.ui.FilterGuideEvent
import app.flow8.DelegatingCollector
import checkout.StatefulViewModel
import kotlinx.coroutines.Job

class ApplianceCoroutine(private val viewModel: HobFilterViewModel, private val request: FilterGuideEvent) {
    /**
     * Same chain as the filter load, but with 10 for the inner wrapper and StateCollector 8 for
     * the guide event.
     */
    suspend fun run() {
        // The appliance flow is transformed twice before it is collected into the view state
        DelegatingCollector(
            DelegatingCollector(viewModel.hobFilterRepository.createApplianceFlow(viewModel.filterToken, false), 10), 1
        ).collect(StateCollector(8, viewModel, request))
    }
}

/**
 * Starts an [ApplianceCoroutine] (the hob filter screen's guide and reset flows) in the view
 * model's own scope, the way the meatball filter steps launch it.
 */
fun launchInScope(viewModel: HobFilterViewModel, coroutine: ApplianceCoroutine): Job =
    StatefulViewModel.launchInScope(viewModel) { coroutine.run() }
