package app.sync4

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/**
 * The content given to destinations that [SyncScreen.createDestination] makes before a route
 * sets its own: a dialog that draws nothing.
 */
object DialogComposables {
    val content: @Composable (NavBackStackEntry) -> Unit = {}
}
