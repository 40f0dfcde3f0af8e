package viewmodel

import app.ui10.NavDestination
import presentation.NavigationTarget

/** A navigation to [navigation] that the screen shows its pending snackbar message with. */
data class SnackbarNavigation(val navigation: NavDestination) : NavigationTarget
