package snackbar

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

/** The snackbar slot of a screen (kind 19): the host of [hostState]. */
fun SnackbarHostContent(hostState: SnackbarHostState, kind: Int): @Composable () -> Unit = {
    SnackbarHost(hostState)
}
