package dialogs

/** What a dialog's confirm button does. */
data class DialogAction(val onConfirm: () -> Unit)
