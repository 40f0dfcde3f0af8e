package app.tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack

/**
 * Adds the appliance's parameters to this event (APPLIANCE_CODE, APPLIANCE_MODEL, APPLIANCE_PNC and,
 * where the appliance reports one, APPLIANCE_STATE), as [ApplianceEventTrack] does.
 */
fun AnalyticsEvent.addApplianceParameters(appliance: Appliance?): AnalyticsEvent = apply {
    ApplianceEventTrack(this, appliance)
}

/** Adds the appliance's parameters to this event, as [addApplianceParameters] does. */
fun AnalyticsEvent.setAppliance(appliance: Appliance?): AnalyticsEvent = addApplianceParameters(appliance)
