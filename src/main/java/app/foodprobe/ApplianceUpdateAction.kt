package app.foodprobe

import app.callback.AssistedFoodProbeViewModel
import appliance.oven.CavityPosition
import appliance.oven.Oven
import appliance.oven.ProbeInsertion
import outcome.Outcome
import kotlin.coroutines.Continuation

/**
 * What the food probe screen does with each update of the appliance it observes; [kind] picks the
 * screen ([target] is its view model). Kind 1: the assisted food probe screen takes whether the
 * probe of its cavity is out (not inserted) from each oven that loads; a failed load changes
 * nothing.
 */
class ApplianceUpdateAction(
    private val target: Any?,
    completion: Continuation<*>?,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(update: Any?) {
        when (kind) {
            1 -> {
                val viewModel = target as AssistedFoodProbeViewModel
                val oven = (update as? Outcome.Success<*>)?.value as? Oven ?: return
                val cavity = oven.cavity(CavityPosition.fromName(viewModel.cavityId))
                viewModel.foodProbeState.value = viewModel.viewState.copy(
                    isFoodProbeDisconnected = cavity.foodProbeInsertionState == ProbeInsertion.NOT_INSERTED,
                )
            }
            else -> Unit
        }
    }
}
