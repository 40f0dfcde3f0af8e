package app.navigation

import app.analytics.AnalyticsEvent

/** The event's properties, as the dispatcher's tracking reads and sets them (its parameters). */
internal var AnalyticsEvent.properties: Map<*, *>?
    get() = parameters
    set(value) {
        parameters = value?.entries?.associate { it.key.toString() to it.value }
    }
