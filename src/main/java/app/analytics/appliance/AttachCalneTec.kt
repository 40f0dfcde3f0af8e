package app.analytics.appliance

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.attachCalneTec as attachProductInfo

/** Puts the product info of [appliance] on [event] (app.ui11.attachCalneTec, in call form). */
fun attachCalneTec(event: AnalyticsEvent, appliance: Appliance?) {
    event.attachProductInfo(appliance)
}
