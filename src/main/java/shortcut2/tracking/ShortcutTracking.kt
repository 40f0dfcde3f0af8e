@file:JvmName("RoutineScreensKt")
package shortcut2.tracking

import analytics.ActionType
import app.analytics.AnalyticsEvent
import app.analytics4.FavouritesTracker
import app.appliance.model.Appliance
import app.ui11.ApplianceNavigation

/**
 * Sends the appliance shortcut's page event [eventIdType] for [appliance] (nothing where there is
 * none), as app.screens2.RoutineScreens' trackPageEvent sends the favourites' events: the event
 * and screen names are the shortcut ones of [FavouritesTracker] (its variant 1), paired by name
 * (SKIP: the favourite-saved skip tap on the "Shortcut.Skip" screen; SHORTCUTLIST: the shortcut
 * overview on the "Shortcut.Overview" screen), with the appliance's parameters and code, and
 * [program] as PROGRAM where one is given.
 */
fun trackPageEvent(appliance: Appliance?, eventIdType: ActionType, program: String) {
    val tracker = FavouritesTracker(appliance ?: return, 1)
    val (eventId, screen) = when (eventIdType) {
        ActionType.SKIP -> tracker.favouriteOverviewEvent to tracker.favouritesOverviewScreen
        ActionType.SHORTCUTLIST -> tracker.favouritesSaveScreen to tracker.suggestAddToFavouriteUsedKey
    }
    var params = FavouritesTracker.screenNameParams(screen) + tracker.applianceParams()
    if (program.isNotEmpty()) params = params + ("PROGRAM" to program)
    val event = AnalyticsEvent(eventId, params)
    ApplianceNavigation.applyApplianceCode(event, tracker.appliance)
    tracker.analytics.sendEvent(event)
}
