package app.filter3

import app.appliance24.StateCollector
import appliance.cooking.ui.FanControlEvent
import app.flow8.DelegatingCollector

class LoadFilterCoroutine(private val viewModel: HobFilterViewModel, private val request: FanControlEvent?) {
    /**
     * The repository flow is created with false and wrapped with 9, then 1, before StateCollector
     * 7 consumes it.
     */
    suspend fun run() {
        // The appliance flow is transformed twice before it is collected into the view state
        DelegatingCollector(
            DelegatingCollector(viewModel.hobFilterRepository.createApplianceFlow(viewModel.filterToken, false), 9), 1
        ).collect(StateCollector(7, viewModel, request))
    }
}
