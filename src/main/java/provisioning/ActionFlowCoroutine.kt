/*
 * Turns one action into the follow-up actions for variant 0 of the factory. A start-setup action
 * yields exactly one search event, chosen from the state snapshot. Every other action goes to a
 * retry handler, and that handler's whole flow is forwarded.
 */
package provisioning

import provisioning.SetupEffectFlow as MutableSharedFlow
import app.appliance4.ProvisioningRetryHandler
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import app.setup2.ApplianceState as ApplianceState2
import setup.SearchForApplianceDefault
import setup.SelectAppliance
import setup.StartSetupAction
import app.wellbeing.reducer.Action2

/**
 * Body of the flow that [ActionFlowFactory] builds for variant 0. A [StartSetupAction] starts the
 * appliance search; any other action is handed to [ProvisioningRetryHandler].
 */
internal class ActionFlowCoroutine(
    private val action: Action2,
    private val owner: ActionFlowFactory,
    private val stateSnapshot: ApplianceState2,
    private val context: MutableSharedFlow,
) {

  suspend operator fun invoke(pending: FlowCollector<Action2>) {
    if (action is StartSetupAction) {
      val event = if (stateSnapshot.setupInfo.options.useAlternativeStart) {
        SelectAppliance(false)
      } else {
        SearchForApplianceDefault
      }
      pending.emit(event)
      // Returning here keeps the start action from also reaching the retry handler.
      return
    }

    // The cast only changes the static type of the same channel so the handler accepts it. A new
    // handler is built for each call.
    @Suppress("UNCHECKED_CAST") val iteration = ProvisioningRetryHandler().createFlow(action, context as kotlinx.coroutines.flow.MutableSharedFlow<Any?>, stateSnapshot)
    pending.emitAll(iteration)
  }
}
