@file:JvmName("NavRouting")

package app.routing

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/**
 * Opens the screen at [route]; nothing without a navigator. With [isRefreshCallbackAvailable] the
 * screen is opened single-top, so an entry already on top is reused (and refreshed) rather than
 * pushed again.
 */
fun NavController?.navigateToRoute(route: String, isRefreshCallbackAvailable: Boolean = false) {
    val nav = this ?: return
    nav.navigate(route) {
        if (isRefreshCallbackAvailable) launchSingleTop = true
    }
}

/** Pushes the screen at [route]; nothing without a navigator. */
fun NavController?.navigateTo(route: String) {
    this?.navigate(route)
}

/**
 * Opens the top-level (tab) screen [route]: the back stack is cleared down to the graph's start
 * destination, whose state is saved, and the tab's saved state is restored.
 */
fun NavController?.navigateToTopLevel(route: String) {
    val nav = this ?: return
    val startId = nav.graph.findStartDestination().id
    nav.navigate(route) {
        popUpTo(startId) { saveState = true }
        launchSingleTop = true
        restoreState = true
    }
}
