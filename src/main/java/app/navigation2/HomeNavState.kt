package app.navigation2

import app.ui10.NavDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** What the home screen's navigation asks for now: nothing yet, a move to a destination, or back to one. */
sealed class NavigationUiState {
    /** No navigation asked for yet. */
    object Initial : NavigationUiState()

    /** Move to [destination]. */
    data class Navigate(val destination: NavDestination) : NavigationUiState()

    /** Go back to [destination] ([inclusive]: also leave it). */
    data class NavigateBack(val destination: NavDestination, val inclusive: Boolean) : NavigationUiState()
}

/**
 * The home screen's navigation state ([uiState]); [navigateTo] and [navigateBackTo] ask for a move,
 * which the home screen hands to its [AppNavigationHandler].
 */
class HomeNavState {
    private val state = MutableStateFlow<NavigationUiState>(NavigationUiState.Initial)

    val uiState: StateFlow<NavigationUiState> = state.asStateFlow()

    fun navigateTo(destination: NavDestination) {
        state.value = NavigationUiState.Navigate(destination)
    }

    fun navigateBackTo(destination: NavDestination, inclusive: Boolean) {
        state.value = NavigationUiState.NavigateBack(destination, inclusive)
    }

    /** The move asked for was made: nothing is asked for until the next [navigateTo] or [navigateBackTo]. */
    fun onNavigated() {
        state.value = NavigationUiState.Initial
    }
}
