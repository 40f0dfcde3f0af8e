package app.selection

/** A search screen's state: its [selectionState] (the results and whether they load). */
data class SelectionState(
    val selectionState: SearchSelection = SearchSelection(),
)

/** The results of a search ([searchQuery]), whether they load and what went wrong. */
data class SearchSelection(
    val isLoading: Boolean = false,
    val error: Any? = null,
    val searchQuery: List<Any?> = emptyList(),
)
