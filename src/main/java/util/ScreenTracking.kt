package util

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** Screen names of analytics events. */
object ScreenTracking {
    /** [event] with its screen name starting with [prefix] (the `screen_name` attribute). */
    fun withPrefix(event: AnalyticsEvent, prefix: String): AnalyticsEvent = event.apply {
        val current = attributes?.get("screen_name").orEmpty()
        attributes = (attributes ?: emptyMap()) + ("screen_name" to prefix + current)
    }

    /** [event] naming the kind of [appliance] (the `appliance_type` attribute). */
    fun forAppliance(event: AnalyticsEvent, appliance: Appliance): AnalyticsEvent = event.apply {
        attributes = (attributes ?: emptyMap()) + ("appliance_type" to appliance.type.name)
    }
}
