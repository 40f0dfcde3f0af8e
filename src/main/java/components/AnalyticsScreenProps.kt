package components

import app.analytics.AnalyticsEvent

/** Names the screen [this] event is sent for (its `screen_name` attribute); the event itself. */
fun AnalyticsEvent.withScreen(screenName: String): AnalyticsEvent = apply {
    attributes = (attributes ?: emptyMap()) + ("screen_name" to screenName)
}

/** Adds the appliance's type to [this] event (its `appliance_type` attribute), where it has one. */
fun AnalyticsEvent.withApplianceProperties(appliance: Any?): AnalyticsEvent = apply {
    val type = (appliance as? app.appliance.model.Appliance)?.type ?: return@apply
    attributes = (attributes ?: emptyMap()) + ("appliance_type" to type.name)
}
