package edit

/** The state of an edit screen's Done button: [saving] while the edit is being saved. */
data class EditState(val saving: Boolean = false)
