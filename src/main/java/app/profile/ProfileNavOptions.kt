package app.profile

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options of a move to a top-level screen (the profile screen from the route actions): pop back
 * to the graph's start destination saving the popped screens' state, keep one copy of the target on
 * top and restore its saved state. Its callers build kind 5 (the profile screen) and kind 0 (the
 * general expanded route, as app.coroutine.timed.RouteCallback).
 */
class ProfileNavOptions(
    val navController: NavController,
    val kind: Int
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        navController.graph.startDestinationRoute?.let { start ->
            builder.popUpTo(start) { saveState = true }
        }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
