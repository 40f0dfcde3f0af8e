package app.feed3

import app.feed12.FeedItem

/**
 * Opens one feed item and clears the loading progress.
 */
data class ExpandItem(val feedItem: FeedItem) : FeedAction()

/** The opened item, under the name the feed's continuations give it. */
val ExpandItem.item: FeedItem
    get() = feedItem
