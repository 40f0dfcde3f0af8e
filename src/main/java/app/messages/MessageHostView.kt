package app.messages

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope

/** A screen's [MessageHost], kept across recompositions. */
@Composable
fun rememberMessageHost(): MessageHost {
    val scope = rememberCoroutineScope()
    val hostState = remember { SnackbarHostState() }
    return remember(hostState, scope) { MessageHost(hostState, scope) }
}

/** Shows the messages that [host] puts up. */
@Composable
fun MessageHostView(host: MessageHost) {
    SnackbarHost(host.hostState)
}
