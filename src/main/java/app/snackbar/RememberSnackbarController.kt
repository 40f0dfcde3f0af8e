package app.snackbar

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/** A snackbar controller for this screen, kept across recompositions, showing its snackbars in
 * the screen's coroutine scope. */
@Composable
fun rememberSnackbarController(): SnackbarController {
    val scope = rememberCoroutineScope()
    return remember(scope) { SnackbarController(scope, SnackbarHostState()) }
}
