package destinations

import app.analytics.AnalyticsEvent
import app.tracking.setScreenName

/** A screen the app navigates to: its [route] and the screen view it tracks. */
class Destination(val route: String, val screenView: Any?)

/** The webshop's destinations. */
object Destinations {
    /** The order confirmation; it tracks the screen named by its route (placeholder, README). */
    val orderConfirmed: Destination = Destination(
        "orderConfirmed",
        AnalyticsEvent("screen_view").setScreenName("orderConfirmed"),
    )
}
