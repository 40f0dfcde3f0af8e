package app.snackbar

import app.ui10.NavDestination

/**
 * A navigation request the screen's navigation handler acts on once (see
 * app.navigation3.NavigationEventHandler): nothing pending, go back one screen, go back to a
 * destination, or go to a destination.
 */
sealed class SnackbarEvent {
    /** No request pending. */
    data object SnackbarNone : SnackbarEvent()

    /** Go back one screen. */
    data object SnackbarDismiss : SnackbarEvent()

    /** Go back to [destination]; [arguments] says whether that destination is popped too (inclusive). */
    data class SnackbarNavigate(val destination: NavDestination, val arguments: Boolean) : SnackbarEvent()

    /** Go to [destination]. */
    data class SnackbarNavigateTo(val destination: NavDestination) : SnackbarEvent()
}
