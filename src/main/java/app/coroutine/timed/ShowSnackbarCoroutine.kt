/*
 * Suspends while the message shows as a short snackbar, until it is dismissed or times out.
 */
package app.coroutine.timed

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun ShowSnackbarCoroutine(snackbarHostState: SnackbarHostState, message: String) {
    snackbarHostState.showSnackbar(message, duration = SnackbarDuration.Short)
}
