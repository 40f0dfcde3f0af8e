package selection

/** The chips of a selection row. */
data class SelectionList(val items: List<SelectionItem>)
