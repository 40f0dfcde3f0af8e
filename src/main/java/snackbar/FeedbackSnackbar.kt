package snackbar

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Shows [message] (a note of [level]) on [hostState], in [scope]. */
fun showFeedbackSnackbar(scope: CoroutineScope, hostState: SnackbarHostState, level: LogLevel2, message: String) {
    scope.launch { hostState.showSnackbar(message) }
}
