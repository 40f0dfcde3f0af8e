package app.setup2

import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The middleware work of one [ApplianceStateBase] action ([SetupActionProcessor]) over the setup
 * [state], as the flow block the store collects. In this tree these actions change the setup's
 * steps in the reducer alone ([SetupFlowReducer]), so nothing follows here. Unreached in this build:
 * no class extends ApplianceStateBase, and SetupActionProcessor is registered nowhere.
 */
class SetupStateFlow(
    val action: Action2,
    val state: ApplianceState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>) {
    }
}
