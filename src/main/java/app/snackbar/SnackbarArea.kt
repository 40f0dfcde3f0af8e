package app.snackbar

import androidx.compose.runtime.Composable

/** The place where the snackbars of [controller] show. */
@Composable
fun SnackbarArea(controller: SnackbarController) {
    AppSnackbarHost(controller)
}
