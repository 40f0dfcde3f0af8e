package tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import org.koin.core.context.GlobalContext

/** Reports screen views to the app's analytics. */
object ScreenTracking {
    /** Reports [event] as a view of the screen [screenName] (sent as its "screen_name" attribute). */
    fun trackScreen(event: AnalyticsEvent, screenName: String) {
        event.attributes = (event.attributes.orEmpty()) + ("screen_name" to screenName)
        GlobalContext.get().get<AnalyticsTracker>().sendEvent(event)
    }
}
