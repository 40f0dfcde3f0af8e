package app.tracking.event

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/**
 * Puts the appliance's product info on the event: APPLIANCE_CODE, APPLIANCE_MODEL and
 * APPLIANCE_PNC (each empty where it is unknown), as app.ui11's attachCalneTec does.
 */
fun AnalyticsEvent.addCalneTec(appliance: Appliance?) {
    params = (params ?: emptyMap()) + mapOf(
        "APPLIANCE_CODE" to (appliance?.type()?.code ?: ""),
        "APPLIANCE_MODEL" to appliance?.calneTec()?.model.orEmpty(),
        "APPLIANCE_PNC" to (appliance?.calneTec()?.pnc ?: ""),
    )
}

/**
 * Puts the appliance's serial on the event as APPLIANCE_SERIAL: the appliance's id, the one
 * identifier of the single unit that the model holds (empty when there is no appliance).
 */
fun AnalyticsEvent.addApplianceSerial(appliance: Appliance?) {
    params = (params ?: emptyMap()) + mapOf("APPLIANCE_SERIAL" to (appliance?.id ?: ""))
}
