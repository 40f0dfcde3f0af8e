package util

import app.analytics.AnalyticsEvent

/** Sets the "label" attribute of [event] to [label] (the other attributes stay). */
fun setLabel(event: AnalyticsEvent, label: String) {
    event.params = (event.params ?: emptyMap()) + ("label" to label)
}
