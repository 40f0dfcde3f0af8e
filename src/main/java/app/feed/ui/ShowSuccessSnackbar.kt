/*
 * Shows a short snackbar with the fixed message "success", suspending until the host dismisses it.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowSuccessSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "success", duration = SnackbarDuration.Short
    )
}
