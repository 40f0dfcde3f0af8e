package feedtracking

import app.analytics.AnalyticsEvent
import feed.FeedItem

/** Builds the feed's click events. */
class FeedEventFactory {
    fun clickEvent(contentType: String, id: String, title: String): AnalyticsEvent =
        AnalyticsEvent(4, "Feed_Click", mapOf("CONTENT_TYPE" to contentType, "CONTENT_ID" to id, "TITLE" to title))
}

/** A click on a feed item. */
data class FeedItemClick(val item: FeedItem) {
    fun toEvent(): AnalyticsEvent = FeedEventFactory().clickEvent(item.contentType, item.id, item.title)
}
