package app.editor

/**
 * A confirmation dialog of the shortcut editor: its texts and what each button does. The model
 * with empty texts and no-op actions stands for "no dialog shown".
 */
data class DialogUiModel(
    val title: String,
    val description: String,
    val cancelButtonText: String,
    val confirmButtonText: String,
    val onCancel: () -> Unit,
    val onConfirm: () -> Unit,
)
