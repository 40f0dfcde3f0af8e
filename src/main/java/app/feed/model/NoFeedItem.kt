package app.feed.model

/**
 * The card has no extra data.
 */
object NoFeedItem : FeedItem
