package app.auth

import kotlin.coroutines.Continuation
import app.auth2.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the session and emits [AccountAlertState].
 *
 * @property owner The outer instance.
 */
class SessionRefreshEmitter(private val owner: AuthFlowDispatcher) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, completion: Continuation<*>?) : this(owner)

    /**
     * @param emitter The flow collector.
     */
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        // The refresh completes before the alert state is emitted, so collectors observe the
        // refreshed session.
        authRepo.sessionManager.getSession().fetch(true)
        emitter.emit(AccountAlertState)
    }
}
