package app.tracking.params

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.applyApplianceCode
import app.ui11.attachCalneTec

/** Fills the event's "[applianceCode]" placeholders with the appliance's code (as applyApplianceCode). */
fun AnalyticsEvent.setCommonEventParameters(appliance: Appliance?) {
    applyApplianceCode(appliance)
}

/** Puts the appliance's product info on the event: APPLIANCE_CODE, APPLIANCE_MODEL, APPLIANCE_PNC. */
fun AnalyticsEvent.setApplianceEventParameters(appliance: Appliance?) {
    attachCalneTec(appliance)
}
