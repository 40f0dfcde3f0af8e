package app.verifyemail

import app.wellbeing.reducer.Action2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * [EmitActionCoroutine] in the form app.auth.AuthFlowDispatcher (kind 2) builds it for an
 * [EmitAction]: a `flow { }` block (kind, unused continuation) that emits the login action
 * ([EmitActionCoroutine.emitLogin]). [kind] is the number the dispatcher gives the call site (2).
 */
class EmitActionCoroutine2(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        EmitActionCoroutine().emitLogin(emitter as FlowCollector<Action2>)
    }
}
