package app.ui10

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack
import app.ui11.putScreenNames

/**
 * The base of the screens' analytics trackers (app.analytics4.*Tracker and the like): the
 * screen_view event of a page and the recipe optimiser (GarnoRia) event of a screen, which a
 * tracker gives its own form by overriding, and the appliance attributes and screen names that
 * every tracker puts on its events.
 */
abstract class ByteChannelUtils {
    /** A screen_view event for [pageId], with screen_name and screen_class both set to it. */
    open fun createScreenView(pageId: String?): AnalyticsEvent =
        AnalyticsEvent(4, "screen_view", mapOf("screen_name" to pageId, "screen_class" to pageId))

    /** The recipe optimiser event of [screenName] ("GarnoRia_" + the screen), with no parameters yet. */
    open fun createGarnoRiaEvent(screenName: String?): AnalyticsEvent =
        AnalyticsEvent(6, "GarnoRia_$screenName", null)

    companion object {
        /** Puts the appliance's code, model and PNC (and state) on [event]. */
        @JvmStatic
        fun putApplianceAttributes(event: AnalyticsEvent, appliance: Appliance?) = ApplianceEventTrack(event, appliance)

        /** Sets screen_name and screen_class of [event] to [pageId]. */
        @JvmStatic
        fun putScreenNames(event: AnalyticsEvent, pageId: String): AnalyticsEvent = event.putScreenNames(pageId)
    }
}
