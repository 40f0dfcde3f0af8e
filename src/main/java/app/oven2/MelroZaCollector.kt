/*
 * Collects the coordinator's oven flow for the current appliance through toOvenState() and
 * successValues(), handing each value to applyOvenState; with no appliance id it returns at once.
 */
package app.oven2

import app.data.successValues
import app.ovenstate.toOvenState
import kotlinx.coroutines.CoroutineScope

class MelroZaCollector(
    private val viewModel: OvenExpandedViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val applianceId = viewModel.applianceId ?: return
        viewModel.ovenCoordinator.observeOven(applianceId)
            .toOvenState()
            .successValues()
            .collect {
                viewModel.applyOvenState(it)
            }
    }
}
