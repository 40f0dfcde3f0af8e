package app.settings.items

/**
 * A line of a data row: its [title] (the value), the [subtitle] under it (what the value is) and
 * the [alternate] text that is read out in place of both, where one is given.
 */
data class ListItem(
    val title: String,
    val subtitle: String = "",
    val alternate: String? = null,
)

/** The lines of a data row, in order. */
data class ListItems(val items: List<ListItem>)
