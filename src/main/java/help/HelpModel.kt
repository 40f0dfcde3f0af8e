package help

/** A help panel's [title] and [text]. */
data class HelpModel(val title: String, val text: String)
