package app.appliance24

import app.zallemex.FlowCoroutine
import app.dispatch.SuspendDispatchCollector
import app.flow.CollectingFlow
import app.flow8.DelegatingCollector

/**
 * Suspends while the appliance flow is collected, so it returns only when that flow ends.
 */
private suspend fun CookingSession.startSession(params: RecipeStepViewState) {
    // The state is reset for this step before observing starts, so the first update lands on fresh
    // state.
    updateState(StepStateReducer(params.stepId, true, 0))
    // Observe the appliance and hand each update to the session
    DelegatingCollector(
        CollectingFlow(applianceStateSource.sourceFor(applianceId), FlowCoroutine(this, params, null, 5)),
        1
    ).collectTo(SuspendDispatchCollector(29, this, params))
}
