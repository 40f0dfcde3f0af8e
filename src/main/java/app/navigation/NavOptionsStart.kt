package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * Pops the back stack down to the start destination of [navController]'s graph (kept), as
 * app.actions.NavigationHandler's navigation options ask; a later popUpTo of the same builder
 * replaces this target.
 */
fun NavOptionsBuilder.popUpToStart(navController: NavController) {
    popUpTo(navController.graph.findStartDestination().id)
}
