package app.analytics

import app.connectivity2.TrackingDispatcher
import app.connectivity2.TrackingEventType
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * What screens and view models report analytics through: events and user properties go to the
 * providers that the [TrackingDispatcher] holds.
 */
class AnalyticsTracker(private val events: TrackingDispatcher) {
    /**
     * Where the view models built on this tracker (checkout.StatefulViewModel) run the work they
     * launch: the main thread, as viewModelScope does.
     */
    val dispatcher: CoroutineContext
        get() = Dispatchers.Main.immediate

    /** Sends [event]; a null event (one its caller could not build) sends nothing. */
    fun track(event: AnalyticsEvent?) {
        if (event != null) events.sendEvent(event)
    }

    fun sendEvent(event: AnalyticsEvent) = events.sendEvent(event)

    /** Sends a user property: a record of that name whose value is the attribute of that name. */
    fun setUserProperty(name: String, value: String?) =
        events.sendEvent(AnalyticsEvent(name, value?.let { mapOf(name to it) }, TrackingEventType.UserProperty))
}
