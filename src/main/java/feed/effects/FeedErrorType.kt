package feed.effects

/** What failed in the feed. */
enum class FeedErrorType {
    FETCH_FEED_ERROR,
}
