package design

import app.analytics.AnalyticsEvent

/** Names the screen an analytics event is sent for (its `screen_name` attribute). */
fun AnalyticsEvent.putScreenName(screenName: String) {
    attributes = (attributes ?: emptyMap()) + ("screen_name" to screenName)
}
