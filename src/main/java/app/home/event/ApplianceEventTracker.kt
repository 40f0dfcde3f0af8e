/*
 * Sends favourites-related analytics for an appliance. Each call wraps the appliance in a
 * FavouritesTracker and picks one branch by eventIdType. Most branches merge three things into one
 * map: the tracker's screen class params for a page, some event-specific keys and calneTecParams.
 * They then send an AnalyticsEvent with type 4 and the branch's event name, with the appliance
 * code stamped on through ApplianceNavigation. The two settings branches call trackSettingsChanged
 * instead and differ only in the suggestAddToFavoriteUsed flag. The object keeps no state between
 * calls.
 */
package app.home.event

import app.analytics.AnalyticsEvent
import app.analytics4.FavouritesTracker
import app.appliance.model.Appliance
import app.events.EventIdType
import app.screens2.screenNameFor
import app.ui11.ApplianceNavigation

object ApplianceEventTracker {
    /**
     * Tracks all appliance related events.
     */
    fun trackApplianceEvent(
        appliance: Appliance,
        eventIdType: EventIdType,
        currentSettings: Boolean = false,
        favouritesName: String? = "",
        favouriteCount: Int = 0,
        comingFromFavouriteEvent: Boolean = false
    ) {
        // Inside the apply block, unqualified names such as analytics, the event names, the screen
        // names and the labels can resolve against this tracker instance in every branch.
        FavouritesTracker(appliance, 0).apply {
            when (eventIdType) {
                EventIdType.FAVOURITES -> {
                    // The page name here comes from the appliance itself, whereas the save and
                    // overview branches use fixed screens taken from the tracker.
                    val pageId = appliance.screenNameFor()
                    // Map plus is right-biased, so calneTecParams keys override same-named
                    // screen class keys.
                    val params = FavouritesTracker.screenClassParams(screen = pageId) + calneTecParams()
                    analytics.sendEvent(
                        AnalyticsEvent(4, favouritesEvent, params)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                            }
                    )
                }
                EventIdType.CHANGE_SETTINGS -> {
                    // Passes false for suggestAddToFavoriteUsed; CHANGE_SETTINGS_EVENT below makes
                    // the same call with true.
                    trackSettingsChanged(favouritesName, currentSettings, suggestAddToFavoriteUsed = false)
                }
                EventIdType.NO_THANKS -> {
                    // SETTINGS_TYPE picks its label from currentSettings, so true gives
                    // currentSettingsLabel and false gives recentlyUsedLabel; a null
                    // favouritesName is sent as an empty PROGRAM.
                    val params = mapOf(
                        "SETTINGS_TYPE" to if (currentSettings) currentSettingsLabel else recentlyUsedLabel,
                        "PROGRAM" to (favouritesName ?: "")
                    ) + calneTecParams()
                    // The screen class params go leftmost, so SETTINGS_TYPE, PROGRAM and
                    // calneTecParams keys win on any name clash.
                    val map = FavouritesTracker.screenClassParams(screen = favouritesSaveScreen) + params
                    analytics.sendEvent(
                        AnalyticsEvent(4, noThanksSuggestEvent, map)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                            }
                    )
                }
                EventIdType.ADD_NEW -> {
                    // Builds the same keys as NO_THANKS; only the event name sent differs.
                    val params = mapOf(
                        "SETTINGS_TYPE" to if (currentSettings) currentSettingsLabel else recentlyUsedLabel,
                        "PROGRAM" to (favouritesName ?: "")
                    ) + calneTecParams()

                    val map = FavouritesTracker.screenClassParams(screen = favouritesSaveScreen) + params
                    analytics.sendEvent(
                        AnalyticsEvent(4, addNewSuggestEvent, map)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                            }
                    )
                }
                EventIdType.START_FAV -> {
                    // Keeps the keys in insertion order, STARTED_FR_FAV then PROGRAM, before they
                    // are merged with the other maps.
                    val favouritesEventComingScreenParam = LinkedHashMap<String, String>()
                    // The flag is sent as the text "true" or "false", not as a Boolean.
                    favouritesEventComingScreenParam["STARTED_FR_FAV"] =
                        if (comingFromFavouriteEvent) "true" else "false"
                    favouritesEventComingScreenParam["PROGRAM"] = (favouritesName ?: "")
                    val screenName = appliance.screenNameFor()

                    val params = favouritesEventComingScreenParam + calneTecParams()
                    val map = FavouritesTracker.screenClassParams(screen = screenName) + params
                    analytics.sendEvent(
                        AnalyticsEvent(4, startFavouriteEvent, map)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                                // Only this branch also attaches appliance attributes on top of
                                // the appliance code.
                                ApplianceNavigation.putApplianceAttributes(this, tracked)
                            }
                    )
                }
                EventIdType.DELETE_FAV -> {
                    // Uses the overview edit screen rather than the appliance's own screen name,
                    // and adds no event-specific keys.
                    val params = FavouritesTracker.screenClassParams(screen = favouritesOverviewEditScreen) +
                        calneTecParams()
                    analytics.sendEvent(
                        AnalyticsEvent(4, deleteFavouriteEvent, params)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                            }
                    )
                }
                EventIdType.FAV_OVERVIEW -> {
                    // The count is sent as text, e.g. favouriteCount 3 becomes "3", and the
                    // default 0 yields "0".
                    val favouritesCount = mapOf("FAVOURITE_COUNT" to favouriteCount.toString())
                    val params = FavouritesTracker.screenClassParams(screen = favouritesOverviewScreen) +
                        favouritesCount + calneTecParams()
                    analytics.sendEvent(
                        AnalyticsEvent(4, favouriteOverviewEvent, params)
                            .apply {
                                ApplianceNavigation.applyApplianceCode(this, tracked)
                            }
                    )
                }
                EventIdType.CHANGE_SETTINGS_EVENT -> {
                    trackSettingsChanged(favouritesName, currentSettings, suggestAddToFavoriteUsed = true)
                }
            }
        }
    }
}
