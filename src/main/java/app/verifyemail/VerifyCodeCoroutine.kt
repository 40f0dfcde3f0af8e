package app.verifyemail

import app.auth.AuthFlowDispatcher
import app.care.debugmenu.AppState
import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The `flow { }` block that app.auth.AuthFlowDispatcher (kind 2) builds for a [CodeEntered], in the
 * form the Java dispatcher builds it (state, event, dispatcher, effect flow, unused continuation).
 * Checking a code needs the code the user typed, which [CodeEntered] does not carry (it declares
 * nothing) and the state does not hold, so there is no request to make and the
 * block emits nothing; the code is checked where a [VerifyCode] carries it (HandleVerifyCode.kt).
 */
class VerifyCodeCoroutine(
    @Suppress("unused") private val state: AppState,
    @Suppress("unused") private val event: Action2,
    @Suppress("unused") private val auth: AuthFlowDispatcher,
    @Suppress("unused") private val effects: MutableSharedFlow<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any>) = Unit
}
