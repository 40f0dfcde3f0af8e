package app.verifyemail

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * [ResendCodeCoroutine] in the form app.auth.AuthFlowDispatcher (kind 2) builds it for a
 * [ResendCode]: a `flow { }` block (state, dispatcher, alert flow, unused continuation) that asks
 * for a new code ([ResendCodeCoroutine.resend]).
 */
class ResendCodeCoroutine2(
    private val state: AppState,
    private val auth: AuthFlowDispatcher,
    private val alerts: MutableSharedFlow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        ResendCodeCoroutine(state, auth, alerts as MutableSharedFlow<AccountAlertState>)
            .resend(emitter as FlowCollector<Action2>)
    }
}
