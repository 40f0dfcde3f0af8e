package app.tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack

/** Puts the appliance's attributes on the event: its product info and its state (as ApplianceEventTrack). */
fun AnalyticsEvent.setDeviceEventParameters(appliance: Appliance?) {
    ApplianceEventTrack(this, appliance)
}
