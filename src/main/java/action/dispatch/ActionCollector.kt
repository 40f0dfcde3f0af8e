/*
 * Turns one action into results on the given collector. A ResetNetworkAction yields a single
 * SearchForAppliance(false), and any other action re-emits the flow a fresh
 * ProvisioningRetryHandler builds from it.
 */
package action.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow
import app.appliance4.ProvisioningRetryHandler
import app.setup2.ApplianceState
import app.setup2.ResetNetworkAction
import app.setup2.SearchForAppliance
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ActionCollector(
    private val source: Action2,
    private val destination: ApplianceState,
    private val sender: MutableSharedFlow<Any?>
) {

    suspend fun collect(collector: FlowCollector<Any?>) {
        val result = if (source is ResetNetworkAction) {
            SearchForAppliance(false)
        } else {
            // sender and destination are used only here, and the early return stops the reset
            // result from following the retry flow.
            val retryFlow = ProvisioningRetryHandler().createFlow(source, sender, destination)
            collector.emitAll(retryFlow)
            return
        }
        collector.emit(result)
    }
}
