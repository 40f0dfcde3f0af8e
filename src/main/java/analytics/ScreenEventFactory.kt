package analytics

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance

/** Builds the screen-view event of a care appliance's screen for [appliance]. */
class ScreenEventFactory(val appliance: Appliance?) {
    /** The screen's name (the care appliance's expanded view, as the remote and home screens name theirs). */
    val screenName: String
        get() = "Care.ExpandedView."

    /** The screen-view event of [name], with the appliance's model where there is one. */
    fun create(name: String): AnalyticsEvent {
        val params = mutableMapOf<String, Any?>("screen_name" to name, "screen_class" to name)
        appliance?.calneTec?.model?.let { params["APPLIANCE_MODEL"] = it }
        return AnalyticsEvent("screen_view", params)
    }

    companion object {
        /** Adds the appliance's [state] to [event] as APPLIANCE_STATE. */
        fun addApplianceState(event: AnalyticsEvent, state: String) {
            event.params = (event.params ?: emptyMap()) + ("APPLIANCE_STATE" to state)
        }
    }
}
