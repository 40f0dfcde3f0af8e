package app.appliance24

import kotlinx.coroutines.flow.FlowCollector

/**
 * The error handler of a cooking session's appliance flow for the recipe step [params] (kind 5: the
 * step the session observes the oven for): the error's message is shown through the session. The
 * continuation is the completion the compiled code passes (unused).
 */
class SessionFlowErrorHandler(
    private val session: CookingSession,
    private val params: RecipeStepViewState,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    val kind: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any?>, error: Throwable): Any? {
        session.handleError(error.message)
        return Unit
    }
}
