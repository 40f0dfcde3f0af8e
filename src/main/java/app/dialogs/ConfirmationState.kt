package app.dialogs

/**
 * A screen's confirmation: its message, the label of its action, and whether it came from the
 * confirm button.
 */
data class ConfirmationState(
    val confirmationMessage: String,
    val actionLabel: String,
    val isFromConfirmButton: Boolean,
)
