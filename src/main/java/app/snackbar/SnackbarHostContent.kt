/*
 * Places the snackbar host of a controller, handing the modifier on unchanged to AppSnackbarHost.
 */
package app.snackbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The snackbar host of [controller]. */
@Composable
fun SnackbarHostContent(controller: SnackbarController, modifier: Modifier = Modifier) {
    AppSnackbarHost(controller, modifier)
}
