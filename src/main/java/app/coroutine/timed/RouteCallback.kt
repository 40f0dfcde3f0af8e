package app.coroutine.timed

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options that [RouteAction] passes with the general expanded route (kind 0, the one its
 * callers build): pop back to the graph's start destination saving the popped screens' state, keep
 * one copy of the target on top and restore its saved state.
 */
class RouteCallback(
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

/** Goes to [route] with the options [onComplete] sets (the call form [RouteAction] uses). */
fun NavController.navigateTo(route: String, onComplete: (NavOptionsBuilder) -> Unit) {
    navigate(route, onComplete)
}
