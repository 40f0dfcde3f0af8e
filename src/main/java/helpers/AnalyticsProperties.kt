package helpers

import app.analytics.AnalyticsEvent

/** Adds [properties] to the attributes of [event] (an attribute of the same name is replaced). */
fun addProperties(event: AnalyticsEvent, properties: Map<String, String>) {
    event.params = (event.params ?: emptyMap()) + properties
}
