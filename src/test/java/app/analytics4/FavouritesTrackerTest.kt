/*
 * Replaces the Firebase provider in Koin's TrackingDispatcher with a listener that records the
 * events it receives. It then sends one saved-settings event from each screen set and checks each
 * event's name and chosen parameters. Set 0 reports "Current settings" and the program. Set 1
 * reports a shortcut screen, an empty program for a null one, and the suggest flag under
 * "Shortcut.Overview".
 */
package app.analytics4

import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import app.connectivity2.TrackingDispatcher
import fr.ApplianceData
import kotlinx.datetime.LocalDateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A favourite saved with changed settings, as the favourites screens (names of set 0) and the
 * shortcut screens (set 1) report it to analytics through the app's Koin dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesTrackerTest {

    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() = stopKoin()

    private val hob = ApplianceData("H1", "Hob", ApplianceType.Hob, LocalDateTime(2026, 1, 1, 0, 0), null, ConnectionState.Connected)

    @Test
    fun theSavedSettingsEventIsNamedAfterItsScreensAndCarriesTheChoice() {
        // The providers map is cast to a mutable map so that the test's listener can take the
        // Firebase slot, and that unchecked cast is why the warning is suppressed.
        @Suppress("UNCHECKED_CAST")
        (GlobalContext.get().get<TrackingDispatcher>().providers as MutableMap<Any, Any>)[ProviderType.FIREBASE] =
            object : FeatureToggleListener {
                override fun onEnabledChanged(enabled: Boolean) {}
                override fun onMessage(message: String?) {}
                override fun onReset() {}
                // Only onStateChanged records, and events are appended in call order, so the set-0
                // event comes first.
                override fun onStateChanged(event: AnalyticsEvent, isEvent: Boolean) { events += event }
            }

        FavouritesTracker(hob, 0).trackSettingsChanged("Eco", fromCurrentSettings = true, suggestAddToFavoriteUsed = false)
        FavouritesTracker(hob, 1).trackSettingsChanged(null, fromCurrentSettings = false, suggestAddToFavoriteUsed = true)

        // The destructuring needs at least two recorded events, and with fewer it throws an
        // IndexOutOfBoundsException.
        val (favourite, shortcut) = events
        assertEquals("Remote_ExpandedView_SaveFav", favourite.name)
        val favouriteParams = favourite.params!!
        assertEquals(
            listOf("Favourites.SaveFav", "Current settings", "Eco", "false"),
            listOf(favouriteParams["screen_name"], favouriteParams["SETTINGS_TYPE"], favouriteParams["PROGRAM"], favouriteParams["SUGGEST_ADD_TO_FAVORITE_USED"]),
        )
        assertEquals("Remote_ExpandedView_FavSavedAddTapped", shortcut.name)
        val shortcutParams = shortcut.params!!
        assertEquals(
            listOf("Remote_ExpandedView_ShortcutOverview", "Shortcut.AvailableFav", "", "true"),
            listOf(shortcutParams["screen_name"], shortcutParams["SETTINGS_TYPE"], shortcutParams["PROGRAM"], shortcutParams["Shortcut.Overview"]),
        )
    }
}
