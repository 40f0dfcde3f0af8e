package app.snackbar

import androidx.compose.material3.SnackbarHostState
import app.animation.LogLevel2
import app.animation.showSnackbar as showLevelSnackbar
import app.core.SnackbarSeverity
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in [hostState] as a snackbar of the given [type], launched in this scope. */
fun CoroutineScope.showSnackbar(hostState: SnackbarHostState, type: SnackbarType, message: String) {
    showLevelSnackbar(hostState, type.level, message)
}

/** Shows [message] in [hostState] as a snackbar of the given [severity], launched in [scope]. */
fun showSnackbar(scope: CoroutineScope, hostState: SnackbarHostState, severity: SnackbarSeverity, message: String) {
    val level = when (severity) {
        SnackbarSeverity.SUCCESS -> LogLevel2.SUCCESS
        SnackbarSeverity.INFO -> LogLevel2.INFO
        SnackbarSeverity.WARNING -> LogLevel2.WARNING
    }
    scope.showLevelSnackbar(hostState, level, message)
}
