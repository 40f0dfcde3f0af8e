package app.ui10

import app.cooking.ScreenAnalyticsCoordinator
import appliance.cooking.ui.CookingAnalyticsEvent

/** Reports the assisted-cooking [event] for the appliance [applianceId] (no value, no flow type). */
suspend fun ScreenAnalyticsCoordinator.sendWelveViaEvent(applianceId: String, event: CookingAnalyticsEvent) =
    sendCookingEvent(applianceId, event, "", null)
