package app.coroutine6

import So.mergeUnfilteredScreens
import Zm.PermissionScreens
import Zm.ItemState as ApplianceState
import app.setup2.SetupState
import fq.FallbackSetupHandler
import kotlinx.coroutines.flow.FlowCollector
import app.screens2.executeSalesforceRequest
import app.ui10.emitInfo
import app.setup3.createInfo

/**
 * Emits the setup info when the state's value is among the item's accepted entries,
 * otherwise hands over to [FallbackSetupHandler].
 */
internal class FilterSyncHandler : PermissionScreens<SetupState, ApplianceState<*>>() {

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadPermissions(
        collector: FlowCollector<Any?>,
        state: SetupState,
        item: ApplianceState<*>,
    ) {
        // The unchecked cast assumes the item's owned ids are strings; only those passing the
        // merge check stay candidates.
        val simCandidates = (item.ownedItemId as Iterable<String>)
            .filter { it.mergeUnfilteredScreens() }

        if (simCandidates.isNotEmpty()) {
            // The emitted info requires a candidate equal to the value taken from the state; an
            // empty candidate list or no match both fall through to the fallback handler.
            val selectedSim = simCandidates.find { it == executeSalesforceRequest(state) }
            if (selectedSim != null) {
                return collector.emitInfo(state.createInfo())
            }
        }

        // Reached only when no accepted candidate matched.
        FallbackSetupHandler.handle(collector, state)
    }

    override suspend fun handlePermissionResult(
        collector: FlowCollector<Any?>,
        state: SetupState,
    ) {
        return collector.emitInfo(state.createInfo())
    }
}
