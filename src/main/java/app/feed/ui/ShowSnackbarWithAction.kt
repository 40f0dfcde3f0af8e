/*
 * Shows the given message with an "Action" button, suspending until dismissed or the button is
 * pressed.
 */
package app.feed.ui

import androidx.compose.material.SnackbarHostState

suspend fun ShowSnackbarWithAction(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(
        message = message, actionLabel = "Action"
    )
}
