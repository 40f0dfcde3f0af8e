package app.feed

/** A feed entry as app.care.dryer.StateMapper (kind 16) reads it: its [value]. */
data class FeedItem(val value: Any?)
