package selection

import app.selection.SelectedItem

/** The outcome of a selection: the [selectedItem] chosen. */
class SelectionResult(val selectedItem: SelectedItem)
