package app.assist

import app.auth.signedin.SignedIn
import app.auth.signedin.SignedInAccount
import app.care.debugmenu.AppState

/** The auth side of the app's state as ActionDispatcher reads it (kind 1): its [session]. */
internal class AuthView(val session: AuthSessionView)

/** The session: its [status], a [SignedIn] with the account while the user is authenticated, else null. */
internal class AuthSessionView(val status: Any?)

internal val AppState.auth: AuthView
    get() = AuthView(
        AuthSessionView(
            if (authState.userIsAuthenticated) accountState.userId?.let { SignedIn(SignedInAccount(it)) } else null
        )
    )
