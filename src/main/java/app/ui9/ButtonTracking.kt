package app.ui9

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher

/**
 * Sends a button click of [screenName]: the button [buttonName], its [category] and [label] where
 * given, and where it was pressed from ([source]). The event and attribute names are the call's
 * own (placeholders).
 */
fun TrackingDispatcher.trackButtonClick(screenName: String, buttonName: String, category: String?, label: String?, source: String) {
    val attributes = buildMap<String, String> {
        put("screen_name", screenName)
        put("button_name", buttonName)
        category?.let { put("category", it) }
        label?.let { put("label", it) }
        put("source", source)
    }
    sendEvent(AnalyticsEvent("button_click", attributes))
}
