package un

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.extensions.addApplianceAttributes
import app.appliance.model.Appliance
import app.tracking.setScreenName
import org.koin.core.context.GlobalContext

/** Tracks the screens shown for an appliance ([appliance]). */
class ApplianceScreenTracker(val appliance: Any?) {
    /** Tracks a screen view named [screenName], with the appliance's attributes. */
    fun e(screenName: String) {
        val event = AnalyticsEvent("screen_view").setScreenName(screenName)
        event.addApplianceAttributes(appliance as? Appliance)
        GlobalContext.getOrNull()?.getOrNull<AnalyticsTracker>()?.track(event)
    }
}
