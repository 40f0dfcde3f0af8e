package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** Shows [content] in a dialog window; a tap outside or back calls [onDismiss]. */
@Composable
fun ComposeDialogHost(onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss) { content() }
}
