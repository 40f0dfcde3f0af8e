package app.feed12

/**
 * The feed split by age: items of the last three days, then the older ones.
 */
data class FeedItemGroups(
    val recentItems: List<FeedItem>,
    val olderItems: List<FeedItem>
)
