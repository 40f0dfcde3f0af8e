package app.ui11

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/**
 * Puts the appliance's product info on the event: APPLIANCE_CODE, APPLIANCE_MODEL and
 * APPLIANCE_PNC (as ApplianceEventTrackType; each empty where it is unknown).
 */
fun AnalyticsEvent.attachCalneTec(appliance: Appliance?) {
    params = (params ?: emptyMap()) + mapOf(
        "APPLIANCE_CODE" to (appliance?.type()?.code ?: ""),
        "APPLIANCE_MODEL" to appliance?.calneTec()?.model.orEmpty(),
        "APPLIANCE_PNC" to (appliance?.calneTec()?.pnc ?: ""),
    )
}

/** Puts the appliance's attributes on the event: its product info and its state (as [ApplianceEventTrack]). */
fun AnalyticsEvent.attachApplianceParameters(appliance: Appliance?) {
    ApplianceEventTrack(this, appliance)
}
