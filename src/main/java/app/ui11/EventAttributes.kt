package app.ui11

import app.analytics.AnalyticsEvent
import app.appliance13.ApplianceModel

/** Adds the appliance's attributes to an analytics event. */
object EventAttributes {
    /** The appliance's model code. */
    fun addCalneTec(event: AnalyticsEvent, appliance: ApplianceModel) {
        event.attributes = event.attributes.orEmpty() + ("modelCode" to appliance.modelCode.orEmpty())
    }

    /** The appliance's id, which ties the event to the user's appliance. */
    fun addUserInfo(event: AnalyticsEvent, appliance: ApplianceModel) {
        event.attributes = event.attributes.orEmpty() + ("applianceId" to appliance.id.orEmpty())
    }
}
