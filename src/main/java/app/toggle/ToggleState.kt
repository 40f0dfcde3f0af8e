package app.toggle

/**
 * The switch of a settings row: whether it is [isChecked], whether it can be flipped ([enabled]),
 * and what runs with the new value when it is flipped.
 */
data class ToggleState(
    val isChecked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
