package dispatch

import app.care.debugmenu.AppState
import app.di3.LiveActivityTokenManager
import kotlinx.coroutines.flow.FlowCollector

/*
 * The messaging follow-ups that ActionDispatcher (kind 0) runs as flows; the dispatcher's payload
 * is the app's LiveActivityTokenManager. The null each one is built with is the compiled lambda's
 * completion; nothing reads it. None of them emits an action.
 */

/** Messaging was turned on: the live activity is enabled when the user and appliances allow it. */
class AccountAlertState(
    private val appState: AppState,
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val appliances: List<Any> = appState.coreState.appliances.appliances.orEmpty()
        (dispatcher.payload as LiveActivityTokenManager)
            .maybeEnableLiveActivity(appState.authState.userIsAuthenticated, appliances)
    }
}

/** Messaging was turned off: every registered start token and update token is deleted. */
class MenuOptionKindD(
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        val manager = dispatcher.payload as LiveActivityTokenManager
        manager.deleteAllRegisteredStartTokens()
        manager.deleteUpdateTokens()
    }
}

/** A refresh: the manager's observers of the user and the app core state are started. */
class RoutineListState(
    private val dispatcher: ActionDispatcher,
    completion: Any?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        (dispatcher.payload as LiveActivityTokenManager).startObservers()
    }
}
