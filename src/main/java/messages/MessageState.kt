package messages

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** The messages of a screen: shown one at a time in [hostState]. */
class MessageState(val hostState: SnackbarHostState) {
    /** Shows [message] and waits until it is dismissed. */
    suspend fun show(message: String) {
        hostState.showSnackbar(message)
    }
}

/** The screen's message state, kept across recompositions. */
@Composable
fun rememberMessageState(): MessageState = remember { MessageState(SnackbarHostState()) }
