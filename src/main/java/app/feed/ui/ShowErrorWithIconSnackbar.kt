/*
 * Shows a short snackbar with the message "error with icon", suspending until the host dismisses
 * it.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowErrorWithIconSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "error with icon", duration = SnackbarDuration.Short
    )
}
