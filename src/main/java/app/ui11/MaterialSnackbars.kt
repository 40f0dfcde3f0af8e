/*
 * Both functions start a coroutine in the given scope to show the message in the host, then return
 * at once while showSnackbar suspends until the snackbar closes.
 */
package app.ui11

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun LaunchStateSet(scope: CoroutineScope, snackbarState: SnackbarHostState, message: String) {
    scope.launch {
        snackbarState.showSnackbar(message)
    }
}

fun showSnackbarMessage(scope: CoroutineScope, snackbarHostState: SnackbarHostState, message: String) {
    scope.launch {
        snackbarHostState.showSnackbar(message)
    }
}
