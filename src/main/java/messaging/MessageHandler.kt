package messaging

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows a screen's messages in its snackbar host ([hostState]), from [scope]. */
class MessageHandler(val scope: CoroutineScope, val hostState: SnackbarHostState) {
    /** Shows [message]. */
    fun show(message: String) {
        scope.launch { hostState.showSnackbar(message) }
    }
}
