package app.tracking.appliance

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.tracking.addApplianceParameters

/** [event] with the parameters of [appliance] added (app.tracking's addApplianceParameters, in the call form that TaskEffectHandler uses). */
fun addApplianceParameters(event: AnalyticsEvent, appliance: Appliance?): AnalyticsEvent =
    event.addApplianceParameters(appliance)
