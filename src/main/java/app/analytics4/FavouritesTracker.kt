/*
 * Builds favourites analytics events for one appliance and sends the settings-changed event. The
 * constructor's integer picks one of two fixed sets of event names, screen names, labels and a
 * parameter key, which init stores in read-only properties. trackSettingsChanged reads that set,
 * joins screen, settings, program and appliance parameters into one event and sends it through a
 * TrackingDispatcher taken from the Koin global context at construction. The companion helpers
 * give the screen_name and screen_class pair for a screen.
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.connectivity2.TrackingDispatcher
import app.ui10.ByteChannelUtils
import app.ui11.attachCalneTec
import org.koin.core.context.GlobalContext

/**
 * Tracker for favourites events.
 *
 * [dispatcher] selects the set of event, screen and label names: 1 uses the
 * shortcut names, any other value the favourites names.
 */
class FavouritesTracker(
    val appliance: Appliance,
    dispatcher: Int,
) : ByteChannelUtils() {

    /**
     * Resolved once, when the tracker is constructed, so Koin must already be started before any
     * FavouritesTracker is created.
     */
    val analytics: TrackingDispatcher =
        GlobalContext.get().get<TrackingDispatcher>()

    /**
     * These vals have no initializers, so Kotlin requires every branch of the when in init to
     * assign each of them exactly once.
     */
    val addFavouriteEvent: String
    val saveFavouriteEvent: String
    val favouriteOverviewEvent: String
    val deleteFavouriteEvent: String
    val startFavouriteEvent: String
    val favouritesSaveScreen: String
    val favouritesOverviewScreen: String
    val favouritesOverviewEditScreen: String
    val noThanksSuggestEvent: String
    val addNewSuggestEvent: String
    val currentSettingsLabel: String
    val recentlyUsedLabel: String
    val suggestAddToFavouriteUsedKey: String

    init {
        // Example: with dispatcher 1, saveFavouriteEvent is
        // "Remote_ExpandedView_FavSavedAddTapped"; with 0 or 2, it is
        // "Remote_ExpandedView_SaveFav".
        when (dispatcher) {
            1 -> {
                addFavouriteEvent = "Remote_ExpandedView_FavSavedAddShortcut"
                saveFavouriteEvent = "Remote_ExpandedView_FavSavedAddTapped"
                favouriteOverviewEvent = "Remote_ExpandedView_FavSavedSkipTapped"
                deleteFavouriteEvent = "Remote_ExpandedView_EditFavAddShortcut"
                startFavouriteEvent = "Remote_ExpandedView_EditFavReplaceFavorite"
                favouritesSaveScreen = "Remote_ExpandedView_ShortcutOverview"
                favouritesOverviewScreen = "Shortcut.Skip"
                favouritesOverviewEditScreen = "Shortcut.AddtoAppliance"
                noThanksSuggestEvent = "Shortcut.EditFavReplace"
                addNewSuggestEvent = "Meatball_AddShortcut_FavSaved"
                currentSettingsLabel = "Meatball_ChangeFavorite_FavSaved"
                recentlyUsedLabel = "Shortcut.AvailableFav"
                suggestAddToFavouriteUsedKey = "Shortcut.Overview"
            }
            else -> {
                addFavouriteEvent = "Remote_ExpandedView_AddFav"
                saveFavouriteEvent = "Remote_ExpandedView_SaveFav"
                favouriteOverviewEvent = "Remote_ExpandedView_FavOverview"
                deleteFavouriteEvent = "Remote_ExpandedView_DeleteFav"
                startFavouriteEvent = "Remote_ExpandedView_StartFav"
                favouritesSaveScreen = "Favourites.SaveFav"
                favouritesOverviewScreen = "Favourites.Overview"
                favouritesOverviewEditScreen = "Favourites.OverviewEdit"
                noThanksSuggestEvent = "Remote_ExpandedView_NoThanksSuggestFav"
                addNewSuggestEvent = "Remote_ExpandedView_AddNewSuggestFav"
                currentSettingsLabel = "Current settings"
                recentlyUsedLabel = "Recently Used"
                suggestAddToFavouriteUsedKey = "SUGGEST_ADD_TO_FAVORITE_USED"
            }
        }
    }

    /**
     * Identical to calneTecParams; both give the same three keys.
     */
    fun applianceParams(): Map<String, String> = mapOf(
        "APPLIANCE_MODEL" to (appliance.calneTec?.model ?: ""),
        "APPLIANCE_PNC" to appliance.productState,
        "APPLIANCE_CODE" to appliance.type.category.code,
    )

    /**
     * A null calneTec gives an empty model. The PNC comes from productState, and the code from the
     * type's category.
     */
    fun calneTecParams(): Map<String, String> = mapOf(
        "APPLIANCE_MODEL" to (appliance.calneTec?.model ?: ""),
        "APPLIANCE_PNC" to appliance.productState,
        "APPLIANCE_CODE" to appliance.type.category.code,
    )

    /**
     * Parameters are joined with map plus, so a later map overwrites equal keys: the appliance
     * keys from calneTecParams win over anything before them.
     */
    fun trackSettingsChanged(
        programName: String?,
        fromCurrentSettings: Boolean,
        suggestAddToFavoriteUsed: Boolean,
    ) {
        // Example: dispatcher 0 and fromCurrentSettings true give SETTINGS_TYPE "Current
        // settings". Dispatcher 1 and false give "Shortcut.AvailableFav".
        val settingsType = if (fromCurrentSettings) currentSettingsLabel else recentlyUsedLabel
        // The flag is sent as the text "true" or "false" under a key that also depends on
        // dispatcher.
        val suggestAddToFavoriteUsedText = if (suggestAddToFavoriteUsed) "true" else "false"
        // The also block runs before sendEvent receives the event, so the values added by
        // attachCalneTec are part of the sent event.
        analytics.sendEvent(
            AnalyticsEvent(
                eventType = 4,
                eventName = saveFavouriteEvent,
                params = screenClassParams(favouritesSaveScreen) + mapOf(
                    "SETTINGS_TYPE" to settingsType,
                    "PROGRAM" to (programName ?: ""),
                    suggestAddToFavouriteUsedKey to suggestAddToFavoriteUsedText,
                ) + calneTecParams(),
            ).also { it.attachCalneTec(appliance) },
        )
    }

    /** The event of opening the favourites (the add-favourite event of this set of names). */
    val favouritesEvent: String
        get() = addFavouriteEvent

    /** The appliance the events are tracked for. */
    val tracked: Appliance
        get() = appliance

    companion object {
        /**
         * Returns the same two keys as screenClassParams, both set to the given screen.
         */
        @JvmStatic
        fun screenNameParams(screen: String): Map<String, String> = mapOf(
            "screen_name" to screen,
            "screen_class" to screen,
        )

        @JvmStatic
        fun screenClassParams(screen: String): Map<String, String> = mapOf(
            "screen_name" to screen,
            "screen_class" to screen,
        )
    }
}
