package analytics

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker

/** Reports screen views through [analytics]. */
class ScreenTracker(private val analytics: AnalyticsTracker) {
    /** Reports that the screen [screenName] is shown. */
    fun trackScreen(screenName: String) {
        analytics.track(AnalyticsEvent("screen_view", mapOf("screen_name" to screenName)))
    }
}
