package editing

/** A schedule editor: [locked] while it cannot change, [pending] while a change is not yet answered. */
data class EditorState(val locked: Boolean, val pending: Boolean)
