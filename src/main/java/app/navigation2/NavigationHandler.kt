package app.navigation2

import app.ui10.NavDestination
import androidx.navigation.NavController

/**
 * One handler of the app's navigation: [AppNavigationHandler] holds an ordered list of them and
 * hands each destination to the first whose predicate accepts it.
 *
 * A handler has three parts, and the handlers of the program name each part differently:
 * - the predicate: [supports], [canHandle] or [isBottomSheetDestination];
 * - the move to the destination: [navigateTo], [navigateWithArgs] or [navigateToRoute];
 * - the move with a flag (back to the destination, [inclusive] of it; as a bottom sheet; single
 *   top): [navigateBackTo], [navigate] or [handleDestination].
 * Each name reads the next one of its part, so a handler overrides exactly one name of each part.
 */
interface NavigationHandler {

    /** Whether this handler takes [destination]. */
    fun supports(destination: NavDestination): Boolean = canHandle(destination)

    /** The same as [supports]. */
    fun canHandle(destination: NavDestination): Boolean = isBottomSheetDestination(destination)

    /** The same as [supports], for the handler whose destinations show as bottom sheets. */
    fun isBottomSheetDestination(destination: NavDestination): Boolean = supports(destination)

    /** Moves to [destination]; without a controller nothing happens. */
    fun navigateTo(destination: NavDestination, navController: NavController?) {
        if (navController != null) navigateWithArgs(destination, navController)
    }

    /** The same as [navigateTo], with a controller. */
    fun navigateWithArgs(destination: NavDestination, navController: NavController) =
        navigateToRoute(destination, navController)

    /** The same as [navigateTo], with a controller. */
    fun navigateToRoute(destination: NavDestination, navController: NavController) =
        navigateTo(destination, navController)

    /** Moves to [destination] with the handler's flag; without a controller nothing happens. */
    fun navigateBackTo(destination: NavDestination, navController: NavController?, inclusive: Boolean) {
        if (navController != null) navigate(destination, navController, inclusive)
    }

    /** The same as [navigateBackTo], with a controller. */
    fun navigate(destination: NavDestination, navController: NavController, isBottomSheetDestination: Boolean) =
        handleDestination(destination, navController, isBottomSheetDestination)

    /** The same as [navigateBackTo], with a controller. */
    fun handleDestination(destination: NavDestination, navController: NavController, isSingleTop: Boolean) =
        navigateBackTo(destination, navController, isSingleTop)
}
