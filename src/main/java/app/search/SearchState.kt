package app.search

/** A search field's state: its suggestion [items], its [title], the [query] typed so far and the description of its icon. */
data class SearchState(
    val items: List<Any?> = emptyList(),
    val title: String = "",
    val query: String = "",
    val iconDescription: String = "",
)
