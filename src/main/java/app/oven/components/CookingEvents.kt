package app.oven.components

import app.cooking.ScreenAnalyticsCoordinator
import app.loader.OvenController
import appliance.cooking.ui.CookingAnalyticsEvent
import org.koin.java.KoinJavaComponent

/**
 * Reports the assisted-cooking [event] for the oven [applianceId] through the app's
 * [ScreenAnalyticsCoordinator] (from Koin), with no value and no flow type.
 */
suspend fun OvenController.sendCookingEvent(applianceId: String, event: CookingAnalyticsEvent) {
    KoinJavaComponent.get<ScreenAnalyticsCoordinator>(ScreenAnalyticsCoordinator::class.java)
        .sendCookingEvent(applianceId, event, "", null)
}

/** Reports the oven action [event] for the oven [applianceId], under the event's name. */
fun app.analytics.AnalyticsTracker.trackOvenEvent(applianceId: String, event: appliance.cooking.ui.OvenActionEvent) {
    track(app.analytics.AnalyticsEvent(event.name, mapOf("appliance_id" to applianceId)))
}
