package snackbar

import androidx.compose.material3.SnackbarHostState
import app.animation.showSnackbar
import app.snackbar.SnackbarType
import kotlinx.coroutines.CoroutineScope

/** Shows a screen's snackbar messages in [hostState], launched in [scope]. */
class SnackbarPresenter(val hostState: SnackbarHostState, val scope: CoroutineScope) {
    fun show(type: SnackbarType, message: String) {
        scope.showSnackbar(hostState, type.level, message)
    }
}
