/*
 * Shows a short snackbar with the fixed message "error", suspending until the host dismisses it.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowErrorSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "error",
        duration = SnackbarDuration.Short,
    )
}
