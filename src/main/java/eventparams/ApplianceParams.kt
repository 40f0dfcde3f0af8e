package eventparams

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** Adds an appliance's attributes to a tracked event's parameters (nothing for a null appliance). */
object ApplianceParams {
    /** The appliance's product identity: its product number, model and variant. */
    @JvmStatic
    fun addCalneTec(event: AnalyticsEvent, appliance: Appliance?) {
        val info = appliance?.calneTec ?: return
        event.params = event.params.orEmpty() + mapOf("pnc" to info.pnc, "model" to info.model, "variant" to info.variant)
    }

    /** The appliance's id and type. */
    @JvmStatic
    fun addApplianceExtras(event: AnalyticsEvent, appliance: Appliance?) {
        if (appliance == null) return
        event.params = event.params.orEmpty() + mapOf("applianceId" to appliance.id, "applianceType" to appliance.type.name)
    }
}
