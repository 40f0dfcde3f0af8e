package location

import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.compose.currentBackStackEntryAsState

/**
 * Shows [entry] while the navigation stands at its first destination (nothing to go back to), and
 * [remote] once the user moved on from it.
 */
@Composable
fun RemoteLocationBoundary(navController: NavController, entry: @Composable () -> Unit, remote: @Composable () -> Unit) {
    // Read so that the boundary is drawn again whenever the back stack moves.
    navController.currentBackStackEntryAsState().value
    if (navController.previousBackStackEntry == null) entry() else remote()
}
