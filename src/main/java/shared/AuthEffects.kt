package shared

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberUpdatedState
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** What the sign-in flow reports to its screens. */
sealed class AuthEvent {
    /** The account's e-mail address has to be verified. */
    object VerifyEmail : AuthEvent()

    /** The account has to be completed before sign-in goes on. */
    object CompleteAccount : AuthEvent()

    /** The account is locked (too many wrong passwords); [message] says for how long. */
    data class Lockout(val message: String?) : AuthEvent()
}

/** The sign-in flow's events, sent by the sign-in handling and collected by the screens. */
object AuthEvents {
    private val flow = MutableSharedFlow<AuthEvent>(extraBufferCapacity = 8)
    val events: SharedFlow<AuthEvent> = flow.asSharedFlow()

    fun send(event: AuthEvent) {
        flow.tryEmit(event)
    }
}

/** Runs [onVerifyEmail] each time the sign-in flow asks for the e-mail to be verified. */
@Composable
fun VerifyEmailEffect(onVerifyEmail: () -> Unit) {
    val current = rememberUpdatedState(onVerifyEmail)
    LaunchedEffect(Unit) {
        AuthEvents.events.collect { if (it is AuthEvent.VerifyEmail) current.value() }
    }
}

/** Runs [onCompleteAccountNeeded] each time the sign-in flow asks for the account to be completed. */
@Composable
fun CompleteAccountEffect(onCompleteAccountNeeded: () -> Unit) {
    val current = rememberUpdatedState(onCompleteAccountNeeded)
    LaunchedEffect(Unit) {
        AuthEvents.events.collect { if (it is AuthEvent.CompleteAccount) current.value() }
    }
}

/** Hands each lockout the sign-in flow reports to [onLockout]. */
@Composable
fun LockoutEventsEffect(onLockout: (AuthEvent.Lockout) -> Unit) {
    val current = rememberUpdatedState(onLockout)
    LaunchedEffect(Unit) {
        AuthEvents.events.collect { if (it is AuthEvent.Lockout) current.value(it) }
    }
}

/** Logs the auth event [event] of [method] (e-mail, ...) in [flow] (sign-in, ...). */
fun logAuthEvent(tracker: AnalyticsTracker, event: String, method: String, flow: String) {
    tracker.track(AnalyticsEvent(event, mapOf("method" to method, "flow" to flow)))
}
