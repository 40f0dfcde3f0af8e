package selectedmode

/** The mode that a mode target has selected. */
data class SelectedMode(val mode: String?)
