package analytics

import app.analytics.AnalyticsEvent
import com.datadog.android.rum.GlobalRumMonitor
import com.datadog.android.rum.RumActionType

/** The analytics of the meatball menu. */
object Analytics {
    val events: MenuEvents = MenuEvents()

    /** Where user actions (taps) are reported, read from Java as `Analytics.instance`. */
    @JvmField
    val instance: ActionTracker = ActionTracker()
}

/** Reports a user action to the RUM monitor, with its type, name and attributes. */
class ActionTracker {
    fun track(type: RumActionType, name: String, attributes: Map<String, Any?>) {
        GlobalRumMonitor.get().addAction(type, name, attributes)
    }
}

/** The menu's events: the screen they are sent from, and the food library event. */
class MenuEvents(val screenName: String = "Meatball") {
    fun foodLibraryEvent(): AnalyticsEvent = AnalyticsEvent(4, "Meatball_FoodLibrary", mapOf("screen_name" to screenName))
}
