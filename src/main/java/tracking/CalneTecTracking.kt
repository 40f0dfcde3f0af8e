package tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.applyApplianceCode

/** Adds the appliance's code (its model and type) to the event, as app.ui11.applyApplianceCode does. */
fun AnalyticsEvent.attachCalneTec(appliance: Appliance?) = applyApplianceCode(appliance)
