package app.verifyemail

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * The `flow { }` block that app.auth.AuthFlowDispatcher (kind 2) builds for an [EmailEvent] or an
 * [EmailChanged], in the form the Java dispatcher builds it (kind, unused continuation). The typed
 * address only changes the verify-email state, which [VerifyEmailReducer] does itself, so the
 * block has nothing to emit. [kind] is the number the dispatcher gives the call site (2).
 */
class EmailEventCoroutine(
    @Suppress("unused") private val kind: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any>) -> Unit {
    override suspend fun invoke(emitter: FlowCollector<Any>) = Unit
}
