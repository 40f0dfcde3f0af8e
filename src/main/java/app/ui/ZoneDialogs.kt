package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/**
 * A dialog that asks the user to confirm: shown while [visible], with [title], [body], a confirm
 * button ([confirmText], [onConfirm]) and a dismiss button ([dismissText], [onCancel]); a tap
 * outside runs [onDismiss] unless [blocking].
 */
@Composable
fun ConfirmDialog(
    visible: Boolean,
    title: String,
    body: String,
    blocking: Boolean,
    dismissText: String,
    onCancel: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = { if (!blocking) onDismiss() },
        title = { Text(title) },
        text = { Text(body) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(dismissText) } },
    )
}

/** The progress spinner shown while a screen loads. */
@Composable
fun LoadingSpinner() {
    CircularProgressIndicator(modifier = Modifier.testTag("LoadingSpinner"))
}
