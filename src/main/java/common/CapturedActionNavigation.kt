package common

import actions.ActionDispatcher
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController
import app.analytics.AnalyticsTracker

/** Goes back to [route] on the back stack, leaving that destination shown. */
fun navigateBackTo(navController: NavHostController, route: String) {
    navController.popBackStack(route, false)
}

/** The credentials a sign-in form sends: the client's id and the value entered. */
data class CredentialsSubmitted(val clientId: String, val value: String)

/** Sends the entered credentials: the keyboard focus is cleared first, then the credentials are dispatched. */
fun submitCredentials(
    dispatcher: ActionDispatcher,
    clientId: String,
    value: String,
    focusManager: FocusManager,
    tracker: AnalyticsTracker,
) {
    focusManager.clearFocus(false)
    dispatcher.dispatch(CredentialsSubmitted(clientId, value))
}
