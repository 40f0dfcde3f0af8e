package app.verifyemail

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [SendEmailCodeCoroutine] in the form app.auth.AuthFlowDispatcher (kind 2) builds it for a
 * [SendEmailCode]: a `flow { }` block (dispatcher, state, unused continuation) that sends the code
 * ([SendEmailCodeCoroutine.send]).
 */
class SendEmailCodeCoroutine2(
    private val auth: AuthFlowDispatcher,
    private val state: AppState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        SendEmailCodeCoroutine(auth, state).send(emitter as FlowCollector<Action2>)
    }
}
