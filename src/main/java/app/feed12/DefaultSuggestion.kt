package app.feed12

/** A plain suggestion: its [title], its [icon] (a drawable name) and the [key] of its row. */
data class DefaultSuggestion(override val title: String, val icon: String, val key: String) : FeedSuggestion()
