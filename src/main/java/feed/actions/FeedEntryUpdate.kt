package feed.actions

import app.feed12.FeedItem

/** An action on one feed item, by [kind] (10: the item changed and is shown again). */
data class FeedEntryUpdate(val kind: Int, val entry: FeedItem)
