package app.dispatch

import appliance.oven.Appliance
import kotlinx.coroutines.flow.FlowCollector
import outcome.Outcome
import oven.waterhardness.WaterHardnessViewModel

/**
 * Merged flow collectors: [kind] picks the body, [target] is the view model it
 * fills. Kind 29 fills the water hardness screen from the loaded oven; a failed load shows its error.
 */
class LifecycleHooks(private val kind: Int, private val target: Any?) : FlowCollector<Outcome<Appliance>> {

    override suspend fun emit(value: Outcome<Appliance>) {
        when (kind) {
            29 -> {
                val viewModel = target as WaterHardnessViewModel
                when (value) {
                    is Outcome.Success -> viewModel.onApplianceLoaded(value.value.waterHardness, !value.value.isDisconnected)
                    is Outcome.Failure -> viewModel.handleError(value.error.message, true)
                }
            }
            else -> throw IllegalStateException("no collector of kind $kind")
        }
    }
}
