package app.monitoring

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher

/** Sends the usage events of a screen (what the user opened or tapped) to the app's analytics. */
class UsageTracker(private val dispatcher: TrackingDispatcher) {
    /** Sends the event [name] with [attributes]. */
    fun track(name: String, attributes: Map<String, String> = emptyMap()) {
        dispatcher.track(AnalyticsEvent(name, attributes))
    }
}
