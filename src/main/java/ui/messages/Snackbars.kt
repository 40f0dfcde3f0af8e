package ui.messages

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import ui.resources.MessageResources

/** Shows [message] in [host], a warning longer than a plain note; its action is the resources' dismiss text. */
suspend fun showSnackbar(resources: MessageResources, host: SnackbarHostState, severity: MessageSeverity, message: String) {
    host.showSnackbar(
        message = message,
        actionLabel = resources.dismissLabel,
        duration = if (severity == MessageSeverity.WARNING) SnackbarDuration.Long else SnackbarDuration.Short,
    )
}
