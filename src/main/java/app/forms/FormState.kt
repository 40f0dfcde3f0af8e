package app.forms

/**
 * The state of a form with one choice to confirm: whether it saves, whether the choice is selected,
 * the selection before the change ([wasSelected], restored when the change is undone) and whether
 * the confirmation shows.
 */
data class FormState(
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val wasSelected: Boolean = false,
    val showConfirmation: Boolean = false,
)
