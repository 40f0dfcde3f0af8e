package extensions

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

/** Sends [event] to the given providers only, such as Datadog for a partial response. */
fun TrackingDispatcher.track(event: AnalyticsEvent, vararg providers: ProviderType) {
    dispatch(event, arrayOf(*providers), true)
}
