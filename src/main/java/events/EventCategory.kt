package events

import app.analytics.AnalyticsEvent

/** Puts the event in [category] (its "category" parameter; the key is a placeholder). */
fun AnalyticsEvent.addCategory(category: String): AnalyticsEvent = apply {
    params = (params ?: emptyMap()) + ("category" to category)
}
