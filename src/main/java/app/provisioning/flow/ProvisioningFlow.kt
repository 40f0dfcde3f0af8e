package app.provisioning.flow

import app.provisioning.ProvisioningState
import app.provisioning.connection.RetryConnectionAction
import app.provisioning3.ProvisioningRepository
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The provisioning middleware's flow (ProvisioningRepository, role 3): a connection retry goes
 * back to the selected device's service discovery, if Bluetooth is still on. Other actions are
 * the reducer's alone.
 */
class ProvisioningFlow(
    private val action: Action2,
    private val state: ProvisioningState,
    private val dispatch: MutableSharedFlow<Action2>,
    private val repository: ProvisioningRepository,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        when (action) {
            is RetryConnectionAction -> repository.discoverServicesIfEnabled(collector, state)
            else -> Unit
        }
    }
}
