package app.appliance31

import app.setup2.ApplianceState
import app.wellbeing.reducer.Action2
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * The setup's content sync for one [action], as ApplianceRepository.reduce hands it to the store:
 * collected, it runs the action against [repository] and the setup [state] (runSetupAction) and
 * emits the actions that follow. [completion] is the caller's continuation slot; the sync runs
 * when the flow is collected, not here.
 */
class ApplianceSyncContinuation(
    private val action: Action2,
    private val repository: ApplianceRepository,
    private val state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        runSetupAction(action, FlowCollector { collector.emit(it) }, repository, state)
    }
}
