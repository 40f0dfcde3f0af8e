package app.dispatch

import app.flow8.DelegatingCollector
import appliance.cooking.ui.LightControlEvent

/**
 * Observes the appliance and forwards its updates, together with the filter guide, to the view model.
 */
class FilterStateCollector(val viewModel: HoodFilterGuideViewModel, val filterGuide: LightControlEvent?) {
    suspend operator fun invoke() {
        // The second argument is false here, the same as in FilterStateLoader.
        val flow = viewModel.filterRepository.observeAppliance(viewModel.applianceId, false)
        // Mode 0 of MappedApplianceFlow, whereas FilterStateLoader uses mode 1 on the same source.
        val mapped = MappedApplianceFlow(flow, 0)
        val delegating = DelegatingCollector(mapped, 1)
        // Each update goes to the view model together with this filterGuide, which may be null.
        delegating.collect(SuspendDispatchCollector(0, viewModel, filterGuide))
    }
}
