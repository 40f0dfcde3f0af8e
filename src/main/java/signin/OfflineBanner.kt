package signin

import androidx.compose.runtime.Composable
import app.snackbar.AppSnackbarHost
import app.snackbar.SnackbarController

/** The banner over a screen where the messages of its [snackbarController] (going offline among them) show. */
@Composable
fun OfflineBanner(snackbarController: SnackbarController) {
    AppSnackbarHost(snackbarController)
}
