package app.messages

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Shows short messages of a screen in its snackbar host: [show] puts a message up in [hostState],
 * launched in [scope] so it can be called from anywhere on the screen.
 */
class MessageHost(
    val hostState: SnackbarHostState,
    private val scope: CoroutineScope,
) {
    fun show(message: String) {
        scope.launch { hostState.showSnackbar(message) }
    }
}
