package app.snackbar.actions

import androidx.compose.material.SnackbarHostState
import androidx.navigation.NavController
import app.messaging.state.ShowNotificationEffect
import app.routing.navigateToRoute
import app.ui11.buildExpandedRoute

/**
 * The action of a push notification's snackbar shown on a Material [hostState]; [kind] picks what
 * it does:
 * - 25 (the notification's own, view map, button; app.appliance.nav.EventCollector): closes the
 *   snackbar and opens the notification's route, or, where it has none, its appliance's card (as
 *   NotificationAction's kind 4).
 * Any other kind does nothing.
 */
class SnackbarActionCallback(
    val hostState: SnackbarHostState,
    val navigator: NavController?,
    val effect: ShowNotificationEffect,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> {
                hostState.currentSnackbarData?.dismiss()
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
