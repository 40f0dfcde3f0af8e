package analytics

import app.analytics.AnalyticsEvent

/**
 * The analytics of a flow: the [tracker] (lazily resolved) and the sessions it knows, by the
 * content state they belong to.
 */
class DefaultAnalyticsScope(val tracker: Lazy<*>) {
    private val sessions = HashMap<Any?, AnalyticsSession>()

    fun register(contentState: Any?, session: AnalyticsSession) {
        sessions[contentState] = session
    }

    fun sessionFor(contentState: Any?): AnalyticsSession? = sessions[contentState]
}

/** A tracked session: its [country], the [trigger] that started it and the properties every event of it carries. */
class AnalyticsSession(
    val country: Any?,
    val trigger: Any?,
    private val commonProperties: Map<String, String> = emptyMap(),
) {
    fun addCommonProperties(event: AnalyticsEvent) {
        event.params = (event.params.orEmpty()) + commonProperties
    }
}
