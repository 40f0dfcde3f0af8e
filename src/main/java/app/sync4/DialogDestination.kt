package app.sync4

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination

/**
 * A destination of the dialog navigator [SyncScreen]: it floats over the screen below it as a
 * dialog with the given window [properties], and draws [content] for its back stack entry.
 */
class DialogDestination(
    navigator: SyncScreen,
    val properties: DialogProperties = DialogProperties(),
    val content: @Composable (NavBackStackEntry) -> Unit,
) : NavDestination(navigator), FloatingWindow
