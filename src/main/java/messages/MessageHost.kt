package messages

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.api.TextKey
import app.connectivity2.ResourceStrings

/** The messages a screen shows at its bottom: texts and text keys are shown, anything else (an idle event) is not. */
class MessageHostState(val snackbarHostState: SnackbarHostState = SnackbarHostState()) {
    /** Shows [message] until it is dismissed or times out. */
    suspend fun show(message: Any?) {
        val text = when (message) {
            is String -> message
            is TextKey -> ResourceStrings.getString(message)
            else -> null
        }
        if (!text.isNullOrEmpty()) snackbarHostState.showSnackbar(text)
    }
}

/** A message host that lives as long as the screen. */
@Composable
fun rememberMessageHostState(): MessageHostState = remember { MessageHostState() }

/** Where the messages of [state] appear. */
@Composable
fun MessageHost(state: MessageHostState) {
    SnackbarHost(state.snackbarHostState)
}
