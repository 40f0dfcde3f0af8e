package app.analytics.extensions

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack

/**
 * Adds the appliance's attributes to this event: its code, model and PNC, and its state when the
 * appliance reports one (the same set [app.ui11.ApplianceNavigation.putApplianceAttributes] adds).
 * A null appliance still adds the three keys, each as an empty string.
 */
fun AnalyticsEvent.addApplianceAttributes(appliance: Appliance?) {
    ApplianceEventTrack(this, appliance)
}
