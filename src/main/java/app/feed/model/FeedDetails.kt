package app.feed.model

/** The extra data of a feed card, under the name the feed entry builder gives it. */
typealias FeedDetails = FeedItem
