package extensions

import app.analytics.AnalyticsEvent
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher

/** Sends [event] to the given providers only (the feed V2 client's partial-response event): the same as [track]. */
fun TrackingDispatcher.trackEvent(event: AnalyticsEvent, vararg providers: ProviderType) = track(event, *providers)
