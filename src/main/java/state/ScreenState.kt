package state

/** The state of a selection screen: the id of the selected item, null when none is. */
data class ScreenState(val selectedId: String? = null)
