package app.assist

import app.cooking.ScreenAnalyticsCoordinator
import app.ui10.GoogleLinkRouter
import appliance.cooking.ui.CookingAnalyticsEvent

/**
 * The assisted-cooking route of a category's program list, in the form the category list
 * (WelveViaCategoriesViewModel) builds it: app.screens2's buildWelveViaRoute with the category
 * ([segmentKey]) the user picked.
 */
object WelveViaCategoryRoutes {
    fun buildWelveViaRoute(
        token: String,
        cavityId: String,
        applianceId: String,
        segmentKey: String?,
        welveViaViewOpenedFrom: String?,
    ): String = app.screens2.buildWelveViaRoute(
        viewRoute = token,
        applianceId = applianceId,
        cavityPositionString = cavityId,
        category = segmentKey,
        openedFrom = welveViaViewOpenedFrom,
    )
}

/** Sends the assisted-cooking event [event] of the appliance [applianceId] for [program] (no flow type). */
internal suspend fun GoogleLinkRouter.trackEvent(
    coordinator: ScreenAnalyticsCoordinator,
    applianceId: String,
    event: CookingAnalyticsEvent,
    program: String?,
) = coordinator.sendCookingEvent(applianceId, event, program.orEmpty(), null)
