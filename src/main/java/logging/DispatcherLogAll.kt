package logging

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

/**
 * Sends [event] through this dispatcher to the given providers only, such as Datadog for a
 * partial response, in the form the feed client calls (`analytics.logAll(event, DATADOG)`); the
 * same as [app.ui10.logAll].
 */
fun TrackingDispatcher.logAll(event: AnalyticsEvent, vararg providers: ProviderType) =
    app.ui10.logAll(this, event, *providers)
