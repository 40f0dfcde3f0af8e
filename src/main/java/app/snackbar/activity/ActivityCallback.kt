package app.snackbar.activity

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.home.refill
import app.messaging.state.ShowNotificationEffect

/**
 * The action of an activity push notification's snackbar shown on a Material [hostState]
 * (app.appliance.nav.EventCollector): opens the card of the notification's appliance (as
 * app.snackbar.actions.NotificationAction's kind 3).
 */
class ActivityCallback(
    val hostState: SnackbarHostState,
    val effect: ShowNotificationEffect,
    val navigator: NavController?,
    val viewModel: ActionViewModel,
) : () -> Unit {
    override fun invoke() {
        refill(navigator, viewModel, effect.appliance)
    }
}
