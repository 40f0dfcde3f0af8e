package app.snackbar.actions

import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.home.refill
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute
import app.snackbar.SnackbarController
import app.ui11.buildExpandedRoute

/**
 * The action of a push notification's snackbar. [kind] picks what it does:
 * - 3 (an activity): opens the card of the notification's appliance; [first] is the
 *   ShowNotificationEffect, [third] the ActionViewModel.
 * - 4 (the notification's own, view map, button): closes the snackbar and opens the notification's
 *   route, or, where it has none, its appliance's card; [first] is the SnackbarController, [third]
 *   the ShowNotificationEffect.
 * Any other kind does nothing.
 */
class NotificationAction(
    val first: Any?,
    val navigator: NavController?,
    val third: Any?,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> {
                val effect = first as ShowNotificationEffect
                refill(navigator, third as ActionViewModel, effect.appliance)
            }
            4 -> {
                (first as SnackbarController).dismissSnackbar()
                val effect = third as ShowNotificationEffect
                val route = effect.message.route()
                if (route.isNotBlank()) {
                    navigator.navigateToRoute(route)
                } else {
                    buildExpandedRoute(effect.appliance, null)?.let { navigator.navigateToRoute(it) }
                }
            }
            else -> Unit
        }
    }
}
