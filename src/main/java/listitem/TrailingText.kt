package listitem

/** The text at the end of a list row (a version, a number). */
data class TrailingText(val text: String)
