package promotion

import app.feed.model.FeedItem

/**
 * A promotion shown on a feed card: its [title], its [body] and the [footer] under it. It rides
 * on the card as the card's additional info.
 */
data class Promotion(
    val title: String,
    val body: String,
    val footer: String,
) : FeedItem
