package app.snackbar.learnmore

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute

/**
 * The learn-more action of a push notification's snackbar shown on a Material [hostState]
 * (app.appliance.nav.EventCollector): opens the notification's route where it has one
 * ([hasRoute]), otherwise nothing. [kind] picks the snackbar: 1 (an info one) closes the snackbar
 * first (as app.actions.ConditionalAction), 0 (an alert one) leaves it (as
 * app.learnmore.LearnMoreAction).
 */
class LearnMoreCallback(
    val hasRoute: Boolean,
    val hostState: SnackbarHostState,
    val navigator: NavController?,
    val effect: ShowNotificationEffect,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (!hasRoute) return
        if (kind == 1) hostState.currentSnackbarData?.dismiss()
        navigator.navigateToRoute(effect.message.route())
    }
}
