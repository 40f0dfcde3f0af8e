package tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** The appliance an analytics event is about (`event.appliance = oven`); kept on the event. */
var AnalyticsEvent.appliance: Appliance?
    get() = sourceAppliance
    set(value) {
        sourceAppliance = value
    }
