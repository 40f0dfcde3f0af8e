package app.navigation11

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.PopUpToBuilder

/**
 * Navigates to [route], taking off the back stack the screens above the graph's start
 * destination; [popUpTo] sets how they go (saveState keeps their state to restore later).
 */
internal fun NavController.q(route: String, popUpTo: PopUpToBuilder.() -> Unit) {
    navigate(route) {
        popUpTo(graph.findStartDestination().id, popUpTo)
    }
}
