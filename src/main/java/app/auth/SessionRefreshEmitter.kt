package app.auth

import app.auth2.AuthRepository
import kotlinx.coroutines.flow.FlowCollector

/**
 * Refreshes the session and emits [AccountAlertState].
 *
 * @property owner The outer instance.
 */
class SessionRefreshEmitter(private val owner: AuthFlowDispatcher) {

    /**
     * @param emitter The flow collector.
     */
    suspend operator fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        // The refresh completes before the alert state is emitted, so collectors observe the
        // refreshed session.
        authRepo.sessionManager.currentSession().refresh(true)
        emitter.emit(AccountAlertState)
    }
}
