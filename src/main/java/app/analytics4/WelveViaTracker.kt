package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui10.ByteChannelUtils
import app.ui10.addApplianceModel

/**
 * Assisted Cooking events for one appliance. Every event name ends with the
 * appliance code and carries the appliance model.
 */
class WelveViaTracker(val appliance: Appliance) : ByteChannelUtils() {

    /**
     * The code is read once at construction, so every event below is named for the category the
     * appliance had then.
     */
    val applianceCode = appliance.type.category.code

    /**
     * Properties are initialised in order, so applianceCode must stay above these or the names
     * would end in "null".
     */
    val baseEvent = createEvent("")
    val getStartedEvent = createEvent("GetStarted_")
    val searchStartedEvent = createEvent("SearchStarted_")
    val searchCanceledEvent = createEvent("SearchCanceled_")
    val announceEvent = createEvent("Announce_")

    fun createEvent(suffix: String): AnalyticsEvent =
        AnalyticsEvent(eventType = 6, eventName = "Remote_WelveVia_$suffix$applianceCode", params = null)
            .also { it.addApplianceModel(appliance) }

    companion object {
        /** Adds one parameter to the event's current parameters, in place. */
        @JvmStatic
        fun AnalyticsEvent.addParameter(pair: Pair<String, String>) {
            // A null params map is treated as empty; a pair with an existing key replaces that
            // key's value.
            params = this.params.orEmpty().plus(mapOf(pair))
        }
    }
}
