package snackbarui

import androidx.compose.runtime.Composable
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController

/** The snackbar host slot of a screen, showing [controller]'s snackbars; [kind] is its lambda number. */
fun SnackbarHostContent(controller: SnackbarController, kind: Int): @Composable () -> Unit = {
    AppSnackbarHost(controller)
}
