package tracking

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui10.replaceApplianceCode

/** The appliance's state as the feed events report it (the text of [Appliance.applianceState]). */
fun getApplianceStateText(appliance: Appliance): String = appliance.applianceState().toString()

/** Fills "[applianceCode]" in the event with the code of [appliance]'s type ("" without one). */
fun AnalyticsEvent.replaceApplianceCodeFor(appliance: Appliance?) {
    replaceApplianceCode(appliance?.type?.code ?: "")
}
