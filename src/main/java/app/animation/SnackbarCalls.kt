package app.animation

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows [message] at [type] on [hostState] in [scope] (the call form of the effect handlers). */
fun showSnackbar(scope: CoroutineScope, hostState: SnackbarHostState, type: LogLevel2, message: String) =
    scope.showSnackbar(hostState, type, message)
