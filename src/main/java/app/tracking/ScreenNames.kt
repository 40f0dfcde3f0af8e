package app.tracking

import app.analytics.AnalyticsEvent

/** Names the screen that [this] event reports: both screen_name and screen_class are [screenName]. */
@JvmName("withScreenName")
fun AnalyticsEvent.setScreenName(screenName: String): AnalyticsEvent = apply {
    attributes = (attributes ?: emptyMap()) + mapOf("screen_name" to screenName, "screen_class" to screenName)
}

fun setScreenName(event: AnalyticsEvent, screenName: String): AnalyticsEvent = event.setScreenName(screenName)
