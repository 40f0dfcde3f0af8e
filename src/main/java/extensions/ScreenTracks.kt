package extensions

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher

/** Tracks [screenName] as shown, on the flow [flowName] entered from [entryPoint] (a screen_view event). */
fun TrackingDispatcher.trackScreen(screenName: String, flowName: String, entryPoint: String) {
    track(
        AnalyticsEvent(
            "screen_view",
            mapOf("screen_name" to screenName, "screen_class" to screenName, "flow_name" to flowName, "entry_point" to entryPoint)
        )
    )
}
