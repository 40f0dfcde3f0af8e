package app.dialogs

/** Whether a screen shows its progress indicator. */
data class ProgressState(
    val isVisible: Boolean = false,
)
