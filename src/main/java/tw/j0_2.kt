package tw

import app.analytics.AnalyticsEvent
import app.analytics.extensions.addApplianceAttributes
import app.appliance.model.Appliance
import app.tracking.setScreenName
import app.ui10.addApplianceState
import components.addApplianceDetails

/** Screen-view event helpers as the compiled favourites screens call them. */
object j0_2 {
    /** Names the screen of [event]. */
    @JvmStatic
    fun k(event: AnalyticsEvent, screenName: String) {
        event.setScreenName(screenName)
    }

    /** Adds the appliance's attributes (code, model, PNC) to [event]. */
    @JvmStatic
    fun i(event: AnalyticsEvent, appliance: Any?) {
        event.addApplianceAttributes(appliance as? Appliance)
    }

    /** Adds the appliance's details (type, PNC) to [event]. */
    @JvmStatic
    fun d(event: AnalyticsEvent, appliance: Any?) {
        (appliance as? Appliance)?.let { event.addApplianceDetails(it) }
    }

    /** Adds the appliance's state to [event]. */
    @JvmStatic
    fun e(event: AnalyticsEvent, appliance: Any?) {
        event.addApplianceState(appliance as? Appliance)
    }
}
