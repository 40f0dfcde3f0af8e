package feedback

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Where a screen shows its messages: one at a time in [hostState]. */
class MessageHost(val hostState: SnackbarHostState) {
    /** Shows [message] and waits until it is dismissed. */
    suspend fun show(message: String) {
        hostState.showSnackbar(message)
    }
}

/** The screen's message host, kept across recompositions. */
@Composable
fun rememberMessageHost(): MessageHost = remember { MessageHost(SnackbarHostState()) }
