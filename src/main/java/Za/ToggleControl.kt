package Za

/**
 * The switch of a control card: the card answers taps only while it is [enabled]; [checked] is
 * whether the switch is on and [onToggle] takes a new value (none: the switch only shows).
 */
open class ToggleControl(
    val enabled: Boolean = true,
    val checked: Boolean = false,
    val onToggle: ((Boolean) -> Unit)? = null,
)
