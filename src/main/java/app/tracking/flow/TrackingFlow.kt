package app.tracking.flow

import app.provisioning.ProvisioningState
import app.provisioning3.ProvisioningRepository
import app.setup2.SetupStep
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector

/**
 * The analytics middleware's flow (ProvisioningRepository, role 1): each setup step (the actions
 * that setup routes to analytics, app.setup2.SetupStep) is sent as the event "Provisioning_" +
 * the step's name (README placeholder: no file names these events). Other actions send nothing.
 */
class TrackingFlow(
    private val repository: ProvisioningRepository,
    private val state: ProvisioningState,
    private val action: Action2,
) : suspend (FlowCollector<Action2>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Action2>) {
        if (action !is SetupStep) return
        val name = action::class.simpleName ?: return
        repository.trackEvent(name)
    }
}
