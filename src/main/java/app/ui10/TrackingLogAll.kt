package app.ui10

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

/** Sends [event] through [dispatcher] to the given providers only, such as Datadog for a partial response. */
fun logAll(dispatcher: TrackingDispatcher, event: AnalyticsEvent, vararg providers: ProviderType) {
    dispatcher.dispatch(event, arrayOf(*providers), true)
}
