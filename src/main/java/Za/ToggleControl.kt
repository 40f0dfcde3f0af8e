package Za

/** The switch of a control card: the card answers taps only while it is [enabled]. */
class ToggleControl(val enabled: Boolean = true)
