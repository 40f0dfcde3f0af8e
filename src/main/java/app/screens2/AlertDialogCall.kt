package app.screens2

import androidx.compose.runtime.Composable

/**
 * The app's alert dialog under the name its callers import (app.screens2.AlertDialog): shown
 * while [showAlert]; a title, a message, an optional negative button and the positive button.
 * Same parameters, in the same order, as [AppAlertDialog], which draws it.
 */
@Composable
fun AlertDialog(
    showAlert: Boolean,
    title: String,
    message: String,
    importantNegativeButton: Boolean = false,
    negativeButtonLabel: String? = null,
    onClickNegativeAction: () -> Unit = {},
    positiveButtonLabel: String,
    onClickPositiveAction: () -> Unit = {},
    onDismissRequest: () -> Unit = {},
    destructivePositiveButton: Boolean = false,
) {
    AppAlertDialog(
        showAlert = showAlert,
        title = title,
        message = message,
        importantNegativeButton = importantNegativeButton,
        negativeButtonLabel = negativeButtonLabel,
        onClickNegativeAction = onClickNegativeAction,
        positiveButtonLabel = positiveButtonLabel,
        onClickPositiveAction = onClickPositiveAction,
        onDismissRequest = onDismissRequest,
        destructivePositiveButton = destructivePositiveButton,
    )
}
