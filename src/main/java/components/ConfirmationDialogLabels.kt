package components

import androidx.compose.runtime.Composable

/**
 * [ConfirmationDialog] in the form the timer screens call it: the buttons named [dismissLabel]
 * (running [onDismissClick]) and [confirmLabel] (running [onConfirmClick]); a tap outside runs
 * [onDismissRequest].
 */
@Composable
fun ConfirmationDialog(
    visible: Boolean,
    title: String?,
    message: String,
    dismissLabel: String?,
    onDismissClick: () -> Unit,
    confirmLabel: String,
    onConfirmClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    ConfirmationDialog(
        visible = visible,
        title = title,
        message = message,
        dismissText = dismissLabel,
        onDismiss = onDismissClick,
        confirmText = confirmLabel,
        onConfirm = onConfirmClick,
        onDismissRequest = onDismissRequest,
    )
}
