package app.profile

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options of a move to a top-level screen (the profile screen from the route actions): pop back
 * to the graph's start destination saving the popped screens' state, keep one copy of the target on
 * top and restore its saved state. Its callers build kind 5 (the profile screen) and kind 0 (the
 * general expanded route, as app.coroutine.timed.RouteCallback). Kind 5 (the voice control screen's
 * way back to the profile) neither saves nor restores: the profile's saved stack would hold the
 * voice control screen itself and bring it back.
 */
class ProfileNavOptions(
    val navController: NavController,
    val kind: Int
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        navController.graph.startDestinationRoute?.let { start ->
            builder.popUpTo(start) { saveState = kind != 5 }
        }
        builder.launchSingleTop = true
        builder.restoreState = kind != 5
    }
}
