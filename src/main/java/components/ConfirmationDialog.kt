package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A dialog that asks to confirm an action, shown while [visible]: [confirmText] runs [onConfirm],
 * [dismissText] (when given) runs [onDismiss]; tapping outside or back calls [onDismissRequest].
 * While [isLoading] the confirm button shows progress and does not react.
 */
@Composable
fun ConfirmationDialog(
    visible: Boolean = true,
    title: String? = null,
    message: String,
    dismissText: String? = null,
    onDismiss: () -> Unit = {},
    confirmText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    isLoading: Boolean = false,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = title?.let { { Text(it) } },
        text = { Text(message) },
        confirmButton = {
            TextButton(onClick = onConfirm, enabled = !isLoading) {
                if (isLoading) CircularProgressIndicator() else Text(confirmText)
            }
        },
        dismissButton = dismissText?.let { { TextButton(onClick = onDismiss) { Text(it) } } },
    )
}
