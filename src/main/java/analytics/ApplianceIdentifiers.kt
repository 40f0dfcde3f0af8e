package analytics

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui10.addApplianceIdentifiers as addIdentifiersOf

/**
 * Adds the appliance's PNC and project to the event's parameters; with no appliance (none
 * selected) the event is left as it is.
 */
fun AnalyticsEvent.addApplianceIdentifiers(appliance: Appliance?) {
    if (appliance != null) addIdentifiersOf(appliance)
}
