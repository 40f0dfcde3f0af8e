package entrylist

/** A feed entry shown as a titled list: its [title] and its [items]. */
data class EntryListEntry(
    val title: String = "",
    val items: List<Any?> = emptyList(),
)

/** The state of a titled list of entries: the [title], the [items], and whether it is expanded. */
data class EntryListState(
    val title: String,
    val items: List<Any?>,
    val isExpanded: Boolean = false,
)
