package feed.model

import app.feed12.FeedItem

/** The feed: its recent items, its older items, and whether new items wait to be shown. */
data class Feed(
    val recent: List<FeedItem> = emptyList(),
    val older: List<FeedItem> = emptyList(),
    val hasMore: Boolean = false,
)
