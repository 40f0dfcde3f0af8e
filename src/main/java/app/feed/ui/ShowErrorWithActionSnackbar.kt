/*
 * Shows a short "error with action" snackbar with a "test" button, suspending until dismissed or
 * the action is pressed.
 */
package app.feed.ui

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowErrorWithActionSnackbar(snackbarHostState: SnackbarHostState) {
    snackbarHostState.showSnackbar(
        message = "error with action", actionLabel = "test", duration = SnackbarDuration.Short
    )
}
