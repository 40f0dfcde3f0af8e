package app.filter2

import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import app.snackbar.SnackbarController

/** The host that shows this controller's snackbars (the filter screen's scaffold slot). */
@Composable
fun SnackbarController.Host() {
    SnackbarHost(hostState = snackbarHostState)
}
