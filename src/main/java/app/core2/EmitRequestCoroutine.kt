/*
 * Emits a single ProvisioningRequest built from the ProvisioningAction's value, and is used as the
 * flow body for that action in ApplicationDependencies.handle.
 */
package app.core2

import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

class EmitRequestCoroutine(
    private val action: Action2,
) : suspend (FlowCollector<Any>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any>) {
        collector.emit(
            ProvisioningRequest((action as ProvisioningAction).value),
        )
    }
}
