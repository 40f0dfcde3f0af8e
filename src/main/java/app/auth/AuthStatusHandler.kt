package app.auth

import kotlin.coroutines.Continuation
import app.account.AccountIdChanged
import app.auth2.AuthRepository
import app.connectivity2.TimerService
import app.provisioning3.ServiceUnavailable
import app.ui10.TimerHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the account ID when the user is authenticated, then [UserIsAuthenticated].
 * Starts service-unavailable timer if authenticated, otherwise cancels it.
 *
 * @property owner The outer instance.
 */
class AuthStatusHandler(private val owner: AuthFlowDispatcher) : suspend (FlowCollector<Any>) -> Unit {

    /** The form the Java dispatcher builds it in, with a continuation it does not use. */
    constructor(owner: AuthFlowDispatcher, completion: Continuation<*>?) : this(owner)

    /**
     * @param emitter The flow collector.
     */
    override suspend fun invoke(emitter: FlowCollector<Any>) {
        val authRepo = owner.source as AuthRepository
        val userIsAuthenticated = authRepo.isLinkedAccount()
        val accountId = authRepo.getSessionId()
        println("userIsAuthenticated = " + userIsAuthenticated)
        // The timer is started only for an authenticated user; any other result, including null,
        // cancels it instead.
        if (userIsAuthenticated == true) {
            TimerHelper.startTimer(owner.mapper as TimerService, "serviceUnavailableTimerId",
                120, ServiceUnavailable, 0, null, null, 56,
            )
            // The account ID is emitted before the authentication flag, so collectors see it
            // first; toString turns a null ID into "null".
            emitter.emit(AccountIdChanged(accountId.toString()))
        } else {
            val timerService = owner.mapper as TimerService
            val timerId = "serviceUnavailableTimerId"
            timerService.cancelTimer(timerId)
        }
        emitter.emit(UserIsAuthenticated(userIsAuthenticated))
    }
}
