/*
 * Logs the email verification screen, then hands the session's auth client on as a pending-auth
 * event, or emits a no-auth event instead. In every case it finishes with ResendCompletedEvent
 * followed by ResetEvent.
 */
package app.verifyemail

import app.verifyemail.SignInFlowSteps as SignInFlow
import app.auth.AuthFlowDispatcher
import authflow.NoAuthEvent
import authflow.PendingAuthEvent
import events.ResendCompletedEvent
import kotlinx.coroutines.flow.FlowCollector
import app.wellbeing.reducer.Action2 as Action
import app.care.debugmenu.AppState
import care.scheduler.logEvent

class SendEmailCodeCoroutine (
    private val auth: AuthFlowDispatcher,
    private val state: AppState
    ) {
    suspend fun send(collector: FlowCollector<Action>) {
        logEvent(auth.tracker, SignInFlow.verifyEmail.screen.name, "EMAIL", state.session.entryPoint)
        val authClient = state.session.authClient
        // Both checks must pass; canResend false or a null client yields NoAuthEvent.
        if (state.config.canResend && authClient != null) {
            authClient.setCountryCode(state.location.country?.code.orEmpty())
            collector.emit(PendingAuthEvent(authClient))
        } else {
            collector.emit(NoAuthEvent)
        }
        collector.emit(ResendCompletedEvent)
        // Sent last, so the reducer returns an all-empty state after every send.
        collector.emit(ResetEvent)
    }
}
