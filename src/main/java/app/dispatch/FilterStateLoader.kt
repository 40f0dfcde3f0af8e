package app.dispatch

import app.flow8.DelegatingCollector

/**
 * Observes the appliance and applies its updates to the hood filter guide state.
 */
class FilterStateLoader(val viewModel: HoodFilterGuideViewModel) {
    suspend operator fun invoke() {
        val flow = viewModel.filterRepository.observeAppliance(viewModel.applianceId, false)
        // Mode 1 of MappedApplianceFlow, unlike the 0 used by FilterStateCollector.
        val mapped = MappedApplianceFlow(flow, 1)
        val delegating = DelegatingCollector(mapped, 1)
        // Updates are written straight into the view model state, with no filter guide attached.
        delegating.collect(ApplianceStateUpdate(viewModel, 1))
    }
}
