package app.oven.components

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import appliance.cooking.ui.ApplianceAnalyticsEvent
import appliance.oven.Oven

/** Reports [event] for [oven] (its id, when there is one), under the event's name. */
fun AnalyticsTracker.trackEvent(oven: Oven?, event: ApplianceAnalyticsEvent) {
    track(AnalyticsEvent(event.name, oven?.let { mapOf("appliance_id" to it.id) }))
}
