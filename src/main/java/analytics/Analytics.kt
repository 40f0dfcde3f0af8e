package analytics

import app.analytics.AnalyticsEvent

/** The analytics of the meatball menu. */
object Analytics {
    val events: MenuEvents = MenuEvents()
}

/** The menu's events: the screen they are sent from, and the food library event. */
class MenuEvents(val screenName: String = "Meatball") {
    fun foodLibraryEvent(): AnalyticsEvent = AnalyticsEvent(4, "Meatball_FoodLibrary", mapOf("screen_name" to screenName))
}
