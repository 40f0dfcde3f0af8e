package app.controls

/**
 * The switch at the end of a settings row: whether it is [checked], whether the user may change it
 * ([enabled]), and what a change does ([onCheckedChange], given the new checked state).
 */
class SwitchControl(
    val checked: Boolean,
    val enabled: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
)
