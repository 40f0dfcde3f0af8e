package app.screens2

import androidx.compose.runtime.Composable

/**
 * [AlertDialog] for callers that name its parts visible / text / dismissText / confirmText: shown
 * while [visible]; the confirm button does nothing while [isLoading] (its action is running).
 * [isLoading] stands after the buttons so that positional calls keep resolving to the first form.
 */
@Composable
fun AlertDialog(
    visible: Boolean,
    title: String,
    text: String,
    dismissText: String? = null,
    onDismiss: () -> Unit = {},
    confirmText: String,
    onConfirm: () -> Unit,
    isLoading: Boolean = false,
    onDismissRequest: () -> Unit = onDismiss,
) {
    AppAlertDialog(
        showAlert = visible,
        title = title,
        message = text,
        negativeButtonLabel = dismissText,
        onClickNegativeAction = onDismiss,
        positiveButtonLabel = confirmText,
        onClickPositiveAction = { if (!isLoading) onConfirm() },
        onDismissRequest = onDismissRequest,
    )
}

/** [AlertDialog] for callers that name its parts show / text / dismissButtonText / confirmButtonText. */
@Composable
fun AlertDialog(
    show: Boolean,
    title: String,
    text: String,
    dismissButtonText: String? = null,
    onDismiss: () -> Unit = {},
    confirmButtonText: String,
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit = onDismiss,
) {
    AppAlertDialog(
        showAlert = show,
        title = title,
        message = text,
        negativeButtonLabel = dismissButtonText,
        onClickNegativeAction = onDismiss,
        positiveButtonLabel = confirmButtonText,
        onClickPositiveAction = onConfirm,
        onDismissRequest = onDismissRequest,
    )
}

/**
 * [AlertDialog] in the form of the exit-without-saving dialogs: shown while [isVisible], [body]
 * below [title]; the cancel button ([cancelChangesBtn]) runs [cancelBtnAction], the other
 * ([saveBtnTxt]) runs [saveBtnAction].
 */
@Composable
fun AlertDialog(
    isVisible: Boolean,
    title: String,
    body: String,
    cancelChangesBtn: String,
    saveBtnAction: () -> Unit,
    saveBtnTxt: String,
    cancelBtnAction: () -> Unit,
) {
    AppAlertDialog(
        showAlert = isVisible,
        title = title,
        message = body,
        negativeButtonLabel = cancelChangesBtn,
        onClickNegativeAction = cancelBtnAction,
        positiveButtonLabel = saveBtnTxt,
        onClickPositiveAction = saveBtnAction,
        onDismissRequest = cancelBtnAction,
    )
}
