package components

import androidx.compose.runtime.Composable

/**
 * The confirmation dialog with a [details] line under its [message] (the appliance it speaks of):
 * dismissed by [dismissText] or outside it ([onDismiss]), confirmed by [confirmText].
 */
@Composable
fun ConfirmationDialog(
    visible: Boolean,
    title: String?,
    message: String,
    details: String,
    dismissText: String?,
    onDismiss: () -> Unit,
    confirmText: String,
    onConfirm: () -> Unit,
) {
    ConfirmationDialog(
        visible = visible,
        title = title,
        message = if (details.isEmpty()) message else message + "\n\n" + details,
        dismissText = dismissText,
        onDismiss = onDismiss,
        confirmText = confirmText,
        onConfirm = onConfirm,
        onDismissRequest = onDismiss,
    )
}
