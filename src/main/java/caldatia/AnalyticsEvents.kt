package caldatia

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.tracking.setScreenName as withScreenName

/** The analytics helpers that app.warranty.interstitial.WarrantyEventTask calls on its screen event. */
object AnalyticsEvents {
    /** Names the screen that [event] reports. */
    fun setScreenName(event: AnalyticsEvent, screenName: String) {
        event.withScreenName(screenName)
    }

    /** Adds [appliance]'s parameters to [event] (as the command events add them). */
    fun addAppliance(event: AnalyticsEvent, appliance: Appliance) = extensions.addApplianceParams(event, appliance)
}
