package app.feed12

/** One row of a feed card's extended description (the rows the feed cards build). */
typealias OrderedContentItem = FeedExtendedContentListItem
