package switches

/**
 * The switch of a toggle card or a task setting row: whether it is on ([checked]), whether it can
 * be changed ([enabled]), and what to do with the new value when the user flips it
 * ([onCheckedChange]).
 */
data class SwitchState(
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
