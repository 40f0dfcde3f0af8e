package pelrovo

/**
 * A notification of the feed as app.feed.NotificationFactory reads it: its [notification], whose
 * key names what it reports (e.g. a fridge's finished water filter). No file gives more of it.
 */
data class PelrovoMode(val notification: Notification) {
    /** The notification's [key]. */
    data class Notification(val key: String?)
}
