package app.voice.routing

import app.feed12.FeedTypeFilters

/**
 * The mass push events whose notification opens the feed (and, but for the filter survey, the
 * feed entry): the feed item types that the feed keeps.
 */
object CommandChannel {
    val eventNames: Set<String> get() = FeedTypeFilters.supportedFeedTypes
}
