package app.navigation9

import app.ui11.FeedRouter
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/**
 * The options of a move between the app's top-level screens: pop back to the graph's start
 * destination, saving the state of the screens popped, keep one copy of the target on top and
 * restore its saved state (the options [NavigationCallbacks] kind 0 sets itself).
 */
fun FeedRouter.configureNavOptions(builder: NavOptionsBuilder, navController: NavController) {
    navController.graph.startDestinationRoute?.let { start ->
        builder.popUpTo(start) { saveState = true }
    }
    builder.launchSingleTop = true
    builder.restoreState = true
}
