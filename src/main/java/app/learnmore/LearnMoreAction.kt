package app.learnmore

import androidx.navigation.NavController
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute

/**
 * The learn-more action of a push notification's alert snackbar (kind 2, the one its callers
 * build): opens the notification's route where it has one ([hasRoute]); otherwise nothing.
 */
class LearnMoreAction(
    val hasRoute: Boolean,
    val navigator: NavController?,
    val effect: ShowNotificationEffect,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (hasRoute) navigator.navigateToRoute(effect.message.route())
    }
}
