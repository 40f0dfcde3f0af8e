/*
 * Forwards an oven analytics event to screen analytics, and does nothing when no appliance id is
 * set.
 */
package app.oven2

import app.oven.components.trackOvenEvent
import appliance.cooking.ui.OvenActionEvent as OvenAnalyticsEvent

internal suspend fun OvenExpandedViewModel.sendOvenEvent(event: OvenAnalyticsEvent) {
    val applianceId = applianceId ?: return
    screenAnalytics.trackOvenEvent(applianceId, event)
}
