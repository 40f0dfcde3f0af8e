package app.analytics2

import app.analytics.AnalyticsEvent
import app.connectivity2.ApiClient
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import extensions.track
import org.koin.core.context.GlobalContext

/**
 * Tracks [event] with [providers] through the app's tracking dispatcher (from Koin), as a cloud
 * client that reaches it through its session client's event sink does (rvc.cleaning.remote.AltaRoRemoteSource,
 * for a partial response).
 */
fun ApiClient.sendEvent(event: AnalyticsEvent, vararg providers: ProviderType) {
    GlobalContext.get().get<TrackingDispatcher>().track(event, *providers)
}
