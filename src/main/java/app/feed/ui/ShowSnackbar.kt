/*
 * Shows the given message with the default duration and no action button.
 */
package app.feed.ui

import androidx.compose.material.SnackbarHostState

suspend fun ShowSnackbar(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message = message)
}
