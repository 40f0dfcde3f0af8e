package app.snackbar

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shows the snackbars of [hostState] (a Material 2 host) while [visible] and [enabled]; otherwise
 * nothing.
 */
@Composable
fun AppSnackbarHost(hostState: SnackbarHostState, modifier: Modifier, visible: Boolean, enabled: Boolean = true) {
    if (visible && enabled) {
        SnackbarHost(hostState, modifier)
    }
}
