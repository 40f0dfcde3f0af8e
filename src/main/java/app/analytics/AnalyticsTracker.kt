package app.analytics

import app.connectivity2.TrackingDispatcher
import app.connectivity2.TrackingEventType

/**
 * What screens and view models report analytics through: events and user properties go to the
 * providers that the [TrackingDispatcher] holds.
 */
class AnalyticsTracker(private val dispatcher: TrackingDispatcher) {
    fun track(event: AnalyticsEvent) = dispatcher.sendEvent(event)

    fun sendEvent(event: AnalyticsEvent) = dispatcher.sendEvent(event)

    /** Sends a user property: a record of that name whose value is the attribute of that name. */
    fun setUserProperty(name: String, value: String?) =
        dispatcher.sendEvent(AnalyticsEvent(name, value?.let { mapOf(name to it) }, TrackingEventType.UserProperty))
}
