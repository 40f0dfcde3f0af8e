package common

import app.cooking.ScreenAnalyticsCoordinator
import appliance.cooking.ui.CookingAnalyticsEvent

/**
 * Sends the assisted-cooking analytics event of a tap on a search result, through the screen's
 * [ScreenAnalyticsCoordinator].
 */
object GoogleLinkRouter {

    /**
     * Reports [event] for [applianceId], with [itemId] as the event's value (the tapped item); no
     * flow type goes with it.
     */
    suspend fun route(
        itemRepository: ScreenAnalyticsCoordinator,
        applianceId: String,
        event: CookingAnalyticsEvent,
        itemId: String,
    ) {
        itemRepository.sendCookingEvent(applianceId, event, itemId, null)
    }

    /**
     * Reports [event] for [applianceId] through [screenAnalyticsCoordinator], with the screen state
     * it was emitted in ([emittedState]) as the event's value; no flow type goes with it.
     */
    suspend fun trackCookingEvent(
        screenAnalyticsCoordinator: ScreenAnalyticsCoordinator,
        applianceId: String,
        event: CookingAnalyticsEvent,
        emittedState: String,
    ) {
        screenAnalyticsCoordinator.sendCookingEvent(applianceId, event, emittedState, null)
    }
}
