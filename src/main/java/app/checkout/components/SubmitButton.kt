package app.checkout.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** The payment error dialog while [visible]: its [title], [message] and confirm label; confirm and dismiss hand on to the callbacks. */
@Composable
fun SubmitButton(
    visible: Boolean,
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Any?,
    onDismiss: () -> Any?,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = { TextButton(onClick = { onConfirm() }) { Text(confirmText) } },
        title = { Text(title) },
        text = { Text(message) },
    )
}
