package app.feed.model

/**
 * Extra data that a feed card carries besides its texts: filter states, comparison charts,
 * nested item lists. [NoFeedItem] stands for a card without any.
 */
interface FeedItem
