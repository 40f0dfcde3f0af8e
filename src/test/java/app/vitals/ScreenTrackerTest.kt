package app.vitals

import app.analytics.AnalyticsEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The screen tracker follows the screen shown to the user for the RUM views (here against the
 * Datadog monitor that stands while no SDK is set up).
 */
class ScreenTrackerTest {

    @Test
    fun eachNewScreenStartsAView() {
        val tracker = ScreenTracker()
        assertNull(tracker.currentScreen)
        tracker.onMessage("Home")
        assertEquals("Home", tracker.currentScreen)
        tracker.onMessage("Home")
        tracker.onMessage("Settings")
        assertEquals("Settings", tracker.currentScreen)
    }

    @Test
    fun aPeriodicEventMovesTheViewToTheAppEventScreen() {
        val tracker = ScreenTracker()
        tracker.onMessage("Home")
        // An event that is not periodic keeps the current screen.
        tracker.onStateChanged(AnalyticsEvent("Tap", null), false)
        assertEquals("Home", tracker.currentScreen)
        tracker.onStateChanged(AnalyticsEvent("Tick", null), true)
        assertEquals("OneAppEventKey", tracker.currentScreen)
        // Without an event nothing changes.
        tracker.onMessage("Care")
        tracker.onStateChanged(null, true)
        assertEquals("Care", tracker.currentScreen)
    }
}
