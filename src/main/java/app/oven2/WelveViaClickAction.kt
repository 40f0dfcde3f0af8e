/*
 * Sends the assisted-cooking click event through the oven coordinator, and skips it when no
 * appliance id is set.
 */
package app.oven2

import app.oven.components.sendCookingEvent
import appliance.cooking.ui.CookingAnalyticsEvent

internal suspend fun OvenExpandedViewModel.onWelveViaClick() {
    val applianceId = applianceId ?: return
    ovenCoordinator.sendCookingEvent(
        applianceId = applianceId,
        event = CookingAnalyticsEvent.ASSISTED_COOKING_CLICK,
    )
}
