package app.appliance24

import app.appliance24.SessionFlowErrorHandler as FlowCoroutine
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

/**
 * Starts observing the appliance for the recipe step [stepId] of [session] (the session's add-water
 * restart); a step the session does not hold starts nothing. The trailing continuation is the
 * completion the compiled launcher passes (unused).
 */
class StartSessionCoroutine(
    private val session: CookingSession,
    private val stepId: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val step = session.state.value.steps.firstOrNull { it.stepId == stepId } ?: return
        session.startSession(step)
    }
}
