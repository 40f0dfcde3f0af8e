package toggles

/** A holder of toggles. */
interface ToggleHost

/** A toggle's state and what a change does. */
data class ToggleState(val checked: Boolean, val onChange: (Boolean) -> Unit)
