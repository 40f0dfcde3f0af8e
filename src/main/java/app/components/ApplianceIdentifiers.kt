package app.components

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui10.addApplianceIdentifiers as addIdentifiersOf

/**
 * Adds the appliance's PNC and project to [event]'s parameters; with no appliance the event is
 * left as it is.
 */
fun addApplianceIdentifiers(event: AnalyticsEvent, appliance: Appliance?) {
    if (appliance != null) event.addIdentifiersOf(appliance)
}
