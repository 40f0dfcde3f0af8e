package app.api

/** The text keys of the feed items' labels. */
object FeedItemLabels {
    /** The key [key]. */
    fun of(key: String): TextKey = Keys.of(key)
}
