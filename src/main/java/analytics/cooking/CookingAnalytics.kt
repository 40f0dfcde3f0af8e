package analytics.cooking

import analytics.events.CookingAction
import analytics.events.TrackedEvent
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.appliance24.CookingSession
import oven.model.OvenAppliance

/** True when the oven no longer reports to the cloud. */
fun isDisconnected(appliance: OvenAppliance): Boolean = !appliance.isConnected

/** Reports [event] for the oven [appliance], opened from [source]. */
fun logApplianceEvent(analytics: AnalyticsTracker, appliance: OvenAppliance, event: TrackedEvent, source: String) {
    analytics.track(
        AnalyticsEvent(
            event.name,
            mapOf("APPLIANCE_ID" to appliance.id, "SOURCE" to source),
        ),
    )
}

/** Reports the cooking [action] taken in the cooking [session] (with the screen's [trackingContext], when it has one). */
fun logCookingAction(tracker: AnalyticsTracker, session: CookingSession, action: CookingAction, trackingContext: Any? = null) {
    tracker.track(
        AnalyticsEvent(
            action.name,
            mapOf(
                "APPLIANCE_ID" to session.applianceId,
                "RECIPE_ID" to session.recipeId,
                "CONTEXT" to (trackingContext?.toString() ?: ""),
            ),
        ),
    )
}
