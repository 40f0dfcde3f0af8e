package app.dialogs

/** Whether a screen's dialog is shown, and the message it shows (empty for none). */
data class DialogState(
    val isVisible: Boolean = false,
    val message: String = "",
)
