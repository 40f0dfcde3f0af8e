package feed

import app.feed12.FeedItem
import app.feed3.FeedState

/**
 * The feed as the care use cases search it: the delivered [items] and the [pending] ones not yet
 * shown (the app state keeps no pending messages, so that list is empty when read from it).
 */
data class FeedData(
    val items: List<FeedItem>,
    val pending: List<FeedItem> = emptyList(),
)

/** The feed of the app state: its recent items, then its older ones. */
val FeedState.feed: FeedData
    get() = FeedData(feedItems.recentItems + feedItems.olderItems)

/** The care suggestion an item is about: its notification key. */
val FeedItem.careSuggestionType: String?
    get() = action
