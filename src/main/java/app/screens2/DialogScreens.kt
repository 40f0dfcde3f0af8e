@file:JvmName("DialogScreens")
package app.screens2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * A confirmation dialog (app/country/select/ComposeCallBridge.java, kind 16), shown while [show]: its [title] and
 * [body]; the [confirmLabel] button runs [onConfirm], dismissing runs [onDismiss].
 */
@Composable
fun ConfirmationDialog(
    show: Boolean,
    title: String,
    body: String,
    confirmLabel: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmLabel) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("×") } },
        title = { Text(title) },
        text = { Text(body) },
    )
}
