package setupflow

import app.setup2.OcpNiuRequestEvent
import app.setup2.SetupState
import kotlinx.coroutines.flow.FlowCollector
import provisioning.CloudActions

/** Handles a provisioning call that ended in an error. */
object ProvisioningErrorHandler {

    /** Turns the failed call [action] into its setup error and reports it (CloudActions.runAction). */
    suspend fun handle(emit: FlowCollector<Any?>, action: OcpNiuRequestEvent, state: SetupState) {
        CloudActions.runAction(emit = emit, state = state, action = CloudActions.toAction(action))
    }
}
