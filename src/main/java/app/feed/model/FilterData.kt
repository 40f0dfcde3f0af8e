/*
 * Feed item holding filter life, filter type and a tag, all as plain strings.
 */
package app.feed.model

data class FilterData(
    val filterLife: String,
    val filterType: String,
    val tag: String
) : FeedItem
