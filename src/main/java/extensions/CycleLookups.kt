package extensions

import app.analytics.AnalyticsEvent
import laundry.LaundryAppliance
import laundry.LaundryCycle

/** The laundry appliance's last cycle; null before its first one. */
fun lastCycle(appliance: LaundryAppliance): LaundryCycle? = appliance.cycles.lastOrNull()

/** Adds the appliance's id, type and name to [event] (nothing for no appliance). */
fun putApplianceParams(event: AnalyticsEvent, appliance: Any?) {
    val params: Map<String, String> = when (appliance) {
        is app.appliance.model.Appliance -> analyticsProperties(appliance)
        is oven.model.OvenAppliance -> mapOf("APPLIANCE_ID" to appliance.id, "APPLIANCE_NAME" to appliance.name)
        else -> emptyMap()
    }
    event.params = (event.params ?: emptyMap()) + params
}
