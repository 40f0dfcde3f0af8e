package app.webshop

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher

/**
 * Sends the web shop interstitial's analytics events, each with the appliance's id and type. No file
 * gives the events' names, so each is named after its call (placeholders).
 */
class InterstitialTracker(private val dispatcher: TrackingDispatcher) {
    /** The interstitial was left for the web shop. */
    fun trackDismissInterstitial(appliance: Appliance?) = send("DismissInterstitial", appliance)

    /** The interstitial's web shop button was used. */
    fun trackInterstitialWebshop(appliance: Appliance?) = send("InterstitialWebshop", appliance)

    /** The interstitial's learn-more button was used. */
    fun trackInterstitialLearnmore(appliance: Appliance?) = send("InterstitialLearnmore", appliance)

    private fun send(name: String, appliance: Appliance?) {
        dispatcher.sendEvent(AnalyticsEvent(name, mapOf("applianceId" to appliance?.id, "applianceType" to appliance?.type?.name)))
    }
}
