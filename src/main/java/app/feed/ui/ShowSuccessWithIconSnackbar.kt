/*
 * Shows a short snackbar with the message "success with icon", suspending until the host dismisses
 * it.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowSuccessWithIconSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "success with icon", duration = SnackbarDuration.Short
    )
}
