/*
 * Feed item wrapping a list of other feed items, so feed items can nest.
 */
package app.feed.model

data class FeedListItems(
    val items: List<FeedItem>
) : FeedItem
