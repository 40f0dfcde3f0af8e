package app.selection

/** One entry of a selection list: its [id] and the key of its [label]. */
data class SelectionItem(
    val id: String,
    val label: String,
)

/** The entries of a selection list, in the order shown. */
data class SelectionItems(val items: List<SelectionItem>)
