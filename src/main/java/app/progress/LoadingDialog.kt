package app.progress

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui11.AppText

/**
 * The loading indicator as a dialog, in the shape app.ui10.ComposeMathUtils' StateContent calls it:
 * shown while [visible], with [message] under the spinner when there is one; a back press or a tap
 * outside dismisses it ([onDismiss]) only when it is [cancelable].
 */
@Composable
fun LoadingIndicator(visible: Boolean, message: String?, cancelable: Boolean, onDismiss: () -> Unit) {
    if (!visible) return
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(dismissOnBackPress = cancelable, dismissOnClickOutside = cancelable),
    ) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LoadingIndicator()
            if (!message.isNullOrEmpty()) AppText(text = message)
        }
    }
}
