/*
 * Checks the analytics events FilterEventTracker sends for a hob. The calls are two fan control
 * events, one onChanged call with a non-appliance argument and two screen views. The tracker comes
 * from the global Koin context. tracker() then puts a listener under ProviderType.FIREBASE in the
 * analytics providers map, and that listener appends each event it receives to events. The test
 * compares each event's name and screen_name parameter, in order.
 */
package app.appliance25

import app.analytics.AnalyticsEvent
import app.appliance.model.ApplianceType
import app.appliance.model.ConnectionState
import app.connectivity2.FeatureToggleListener
import app.connectivity2.ProviderType
import appliance.cooking.ui.FanControlEvent
import appliance.cooking.ui.FilterGuideEvent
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
 * The hob-and-hood tracking of the app's Koin: each fan control event or screen goes to the
 * analytics provider once, named for the appliance's code.
 */
@RunWith(RobolectricTestRunner::class)
class FilterEventTrackerTest {

    /**
     * Filled by the listener that tracker() installs. Each test instance gets a new list.
     */
    private val events = mutableListOf<AnalyticsEvent>()

    @After
    fun stop() = stopKoin()

    /**
     * The providers map is cast to a mutable map so the listener can be put in as the FIREBASE
     * entry. Of its four callbacks, only onStateChanged records anything.
     */
    private fun tracker(): FilterEventTracker = GlobalContext.get().get<FilterEventTracker>().also {
        @Suppress("UNCHECKED_CAST")
        (it.analytics.providers as MutableMap<Any, Any>)[ProviderType.FIREBASE] = object : FeatureToggleListener {
            override fun onEnabledChanged(enabled: Boolean) {}
            override fun onMessage(message: String?) {}
            override fun onReset() {}
            override fun onStateChanged(event: AnalyticsEvent, isEvent: Boolean) { events += event }
        }
    }

    private val hob = ApplianceData("H1", "Hob", ApplianceType.Hob, LocalDateTime(2026, 1, 1, 0, 0), null, ConnectionState.Connected)

    @Test
    fun eventsAndScreensCarryTheApplianceCode() {
        val tracker = tracker()
        val code = ApplianceType.Hob.code

        tracker.trackFilterEvent(hob, FanControlEvent.FAN_SPEED, "Level3")
        tracker.trackFilterEvent(hob, FanControlEvent.CHILD_LOCK, null)
        // A first argument that is not ApplianceData sends nothing. The expected list has four
        // entries, one for each of the other four calls.
        tracker.onChanged("not a hob", FanControlEvent.FAN_TIMER)
        tracker.trackScreenView(hob, FilterGuideEvent.FAN_TIMER)
        tracker.trackScreenView(hob, FilterGuideEvent.MEATBALL_FILTER_RESET)

        // A value of Level3 gives the screen name ending in _Level3, while a null value gives
        // ChildLock. The Meatball filter reset screen carries no appliance code, unlike the fan
        // timer screen.
        assertEquals(
            listOf(
                "Remote_ExpandedView_FanSpeed_$code" to "Home.ExpandedView._Level3",
                "Remote_ExpandedView_ChildLock_$code" to "Home.ExpandedView.ChildLock",
                "screen_view" to "RemoteView.FanTimer.$code",
                "screen_view" to "Meatball.ResetFilter",
            ),
            events.map { it.name to it.params!!["screen_name"] },
        )
    }
}
