package support

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** Adds an appliance's details to an analytics event. */
object ExtraAnalytics {
    fun addDetails(event: AnalyticsEvent, appliance: Appliance?) {
        app.ui10.AnalyticsParams.addApplianceType(event, appliance)
    }
}
