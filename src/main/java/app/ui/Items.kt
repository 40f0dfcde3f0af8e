package app.ui

/** An item with a click action. */
data class ClickableItem(val onClick: (() -> Unit)?)

/** An item with a confirm action. */
data class ConfirmableItem(val onConfirm: () -> Unit)

/** An item shown with its value. */
data class DisplayItem(val value: Any?)

/** [value] as text for display; empty for none. */
fun formatForDisplay(value: Any?): String = value?.toString().orEmpty()
