package app.ui10

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.tracking.setDeviceEventParameters

/** The device tag group of an appliance event (textfield.RouteNavigationAction's map tap). */
object EventTags {
    @JvmStatic
    fun append(event: AnalyticsEvent, appliance: Appliance?) {
        event.setDeviceEventParameters(appliance)
    }
}
