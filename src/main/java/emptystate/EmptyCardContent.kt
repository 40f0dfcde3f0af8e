package emptystate

/** What an empty-state card says: its [body] text, under an optional [title]. */
data class EmptyCardContent(val title: String? = null, val body: String)
