package app.feed12

/** A suggestion the feed shows in its suggestions list: its [title]. */
sealed class FeedSuggestion {
    abstract val title: String
}
