package listitem

/** A list row's trailing radio button, on when [selected], with its optional [label]. */
data class RadioTrailing(val label: String? = null, val selected: Boolean)

/** A list row's headline [text]. */
data class TextContent(val text: String)
