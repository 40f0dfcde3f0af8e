package tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.appliance13.ApplianceModel
import app.brightness.HoodModel
import app.modes.ApplianceWithKind
import app.ui11.applianceStateName
import app.ui11.putPOneModelIfMatched
import wellbeing.WellbeingAirPurifier

/**
 * The appliance parameters of a command's analytics event (see RemoteStartHandler), as the
 * appliance screens' tracking (app.ui11.ApplianceEventTrack) reports them.
 */
object ApplianceAnalytics {
    /**
     * The state that the appliance reports to analytics, as ApplianceEventTrack names it; null for
     * an appliance of another kind, or none.
     */
    @JvmStatic
    fun stateName(appliance: Appliance?): String? = when (appliance) {
        is WellbeingAirPurifier -> appliance.applianceState.toString()
        is ApplianceModel -> applianceStateName(appliance)
        is ApplianceWithKind -> appliance.kind.name
        is HoodModel -> appliance.state.name
        else -> null
    }

    /** Adds the model parameter of an ApplianceModel [model] to [event]; nothing for none. */
    @JvmStatic
    fun addModelParams(event: AnalyticsEvent, model: ApplianceModel?) {
        (model as? Appliance)?.let { event.putPOneModelIfMatched(it) }
    }
}
