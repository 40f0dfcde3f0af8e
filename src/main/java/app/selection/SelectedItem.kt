package app.selection

/** A selected item of a list, at its [position] (null when it has none). */
class SelectedItem(val position: Int?)
