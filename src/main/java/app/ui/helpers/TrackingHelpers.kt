package app.ui.helpers

import app.analytics.AnalyticsEvent
import app.appliance.base.BaseAppliance
import app.appliance.model.Appliance

/** Adds the appliance's id to the tracked [event]'s parameters (nothing when [appliance] is null). */
fun setAppliance(event: AnalyticsEvent, appliance: Appliance?): AnalyticsEvent {
    if (appliance != null) {
        event.params = event.params.orEmpty() + ("applianceId" to appliance.id)
    }
    return event
}

/** Whether the history screen of [appliance] shows its energy saving history. */
fun showsEsHistory(appliance: BaseAppliance): Boolean = appliance.hasEnergySavingHistory
