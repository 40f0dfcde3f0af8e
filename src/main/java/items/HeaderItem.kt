package items

/** A list's header row: its [title]. */
data class HeaderItem(val title: String)
