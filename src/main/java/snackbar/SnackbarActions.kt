package snackbar

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * What a screen's snackbar does: [show] a text in a style (success or warning) in [hostState],
 * launched in [scope].
 */
open class SnackbarActions(val hostState: SnackbarHostState, private val scope: CoroutineScope) {
    /** The style of the snackbar now shown (null when none is). */
    var currentStyle: LogLevel2? = null
        private set

    private val showMutex = Mutex()

    fun show(style: LogLevel2, text: String) {
        scope.launch {
            showMutex.withLock {
                currentStyle = style
                hostState.showSnackbar(text)
                currentStyle = null
            }
        }
    }
}
