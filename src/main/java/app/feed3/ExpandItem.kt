package app.feed3

import app.feed12.FeedItem

/**
 * Opens one feed item and clears the loading progress.
 */
data class ExpandItem(val feedItem: FeedItem) : FeedAction()
