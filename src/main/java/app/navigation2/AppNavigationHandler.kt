/*
 * Routes navigation requests to the first handler in the list whose supports accepts the
 * destination, and turns a navigation UI state into the matching call.
 */
package app.navigation2

import app.ui10.NavDestination
import androidx.navigation.NavController

class AppNavigationHandler(
    private val handlers: List<NavigationHandler>
) : NavigationHandler {

    /**
     * Accepts every destination; the real check is made on each call against the handlers list.
     */
    override fun supports(destination: NavDestination) = true

    override fun navigateTo(destination: NavDestination, navController: NavController?) {
        println("AppNavigationHandler:: navigateTo $destination")
        // If no handler supports the destination, the request is dropped after the log line.
        handlers.find { it.supports(destination) }?.navigateTo(destination, navController)
    }

    override fun navigateBackTo(destination: NavDestination, navController: NavController?, inclusive: Boolean) {
        println("AppNavigationHandler:: navigateBackTo $destination")
        handlers.find { it.supports(destination) }?.navigateBackTo(destination, navController, inclusive)
    }

    /** Carries out what the home screen's navigation [state] asks for with [navController]. */
    fun handle(state: NavigationUiState, navController: NavController?) {
        when (state) {
            // Initial needs no navigation, so nothing happens.
            NavigationUiState.Initial -> Unit
            is NavigationUiState.Navigate -> navigateTo(state.destination, navController)
            is NavigationUiState.NavigateBack -> navigateBackTo(state.destination, navController, state.inclusive)
        }
    }

}
