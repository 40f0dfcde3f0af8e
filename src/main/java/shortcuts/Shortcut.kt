package shortcuts

/** A shortcut of an appliance: its name and whether it is on, available and can be selected. */
data class Shortcut(
    val name: String,
    val isEnabled: Boolean = true,
    val isAvailable: Boolean = true,
    val isSelectable: Boolean = true,
)
