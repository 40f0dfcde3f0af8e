package app.navigation.reserved

import app.navigation2.NavigationHandler
import app.ui10.NavDestination
import androidx.navigation.NavController

/**
 * The last handler of [app.navigation2.AppNavigationHandler]'s list, kept for destinations not yet
 * given: it takes no destination, so a move handed to it does nothing.
 */
class ReservedNavigationHandler : NavigationHandler {
    override fun canHandle(destination: NavDestination): Boolean = false

    override fun navigateWithArgs(destination: NavDestination, navController: NavController) {
    }

    override fun handleDestination(destination: NavDestination, navController: NavController, isSingleTop: Boolean) {
    }
}
