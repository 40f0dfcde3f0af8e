package app.selection

/** No step selected. */
object NoSelection : SelectionOption()
