package app.listitem

/**
 * A switch at the end of a list row: on when [checked], answering taps only when [enabled];
 * [onCheckedChange] gets the state the user asks for.
 */
data class SwitchTrailing(
    val checked: Boolean,
    val enabled: Boolean = true,
    val onCheckedChange: (Boolean) -> Unit,
)
