/*
 * Shows the snackbars queued on a SnackbarController's host state through Material 3's standard
 * SnackbarHost.
 */
package snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import app.snackbar.SnackbarController

/** The snackbar host of [controller]. */
@Composable
fun HostContent(controller: SnackbarController) {
    SnackbarHost(controller.snackbarHostState)
}
