/*
 * Emits one FinishProvisioning event built from the provisioning info on the setup state's
 * appliance, read when invoked.
 */
package app.flow7

import app.setup2.FinishProvisioning
import app.setup2.SetupState2 as SetupState
import kotlinx.coroutines.flow.FlowCollector

class CacheRetryCollector(
    private val state: SetupState,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(flowCollector: FlowCollector<Any?>): Unit {
        flowCollector.emit(FinishProvisioning(state.appliance.provisioningInfo))
    }
}
