package handling

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Where a screen shows the results of its actions: its snackbar host. */
class ScreenActionHandler(val hostState: SnackbarHostState) {
    /** Shows [message]. */
    suspend fun show(message: String) {
        hostState.showSnackbar(message)
    }
}

/** The screen's action handler, kept across recompositions. */
@Composable
fun rememberActionHandler(): ScreenActionHandler = remember { ScreenActionHandler(SnackbarHostState()) }
