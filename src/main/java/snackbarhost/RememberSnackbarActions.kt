/*
 * Gives a screen SnackbarActions over a new SnackbarHostState and the composition's coroutine
 * scope.
 */
package snackbarhost

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import snackbar.SnackbarActions

/** The snackbar of a screen, kept across recompositions. */
@Composable
fun rememberSnackbarActions(): SnackbarActions {
    val scope = rememberCoroutineScope()
    // Keyed on the scope, so the host state lives as long as it.
    return remember(scope) { SnackbarActions(SnackbarHostState(), scope) }
}
