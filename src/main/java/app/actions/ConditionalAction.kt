package app.actions

import androidx.navigation.NavController
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute
import app.snackbar.SnackbarController

/**
 * The learn-more action of a push notification's info snackbar (kind 0, the one its callers
 * build): where the notification has a route ([hasRoute]), closes the snackbar and opens the
 * route; otherwise nothing.
 */
class ConditionalAction(
    val hasRoute: Boolean,
    val snackbarController: SnackbarController,
    val navigator: NavController?,
    val effect: ShowNotificationEffect,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!hasRoute) return
        snackbarController.dismissSnackbar()
        navigator.navigateToRoute(effect.message.route())
    }
}
