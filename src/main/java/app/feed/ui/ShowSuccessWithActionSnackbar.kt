/*
 * Shows a short "success with action" snackbar with a "test" button, suspending until it is
 * dismissed or the action is pressed.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowSuccessWithActionSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "success with action", actionLabel = "test", duration = SnackbarDuration.Short
    )
}
