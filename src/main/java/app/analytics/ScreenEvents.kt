package app.analytics

object ScreenEvents {
    /** The event [name] for the page [pageId]; [attributes] (bit 1 of [defaults] leaves them out) go with it. */
    fun create(name: String, attributes: Map<String, Any?>?, defaults: Int, pageId: String): AnalyticsEvent =
        AnalyticsEvent(name, (if (defaults and 2 != 0) null else attributes).orEmpty() + ("page_id" to pageId))
}
