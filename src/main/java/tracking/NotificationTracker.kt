package tracking

import app.analytics.AnalyticsEvent
import app.connectivity2.TrackingDispatcher
import org.koin.core.context.GlobalContext

/** Tracks that a local notification was shown: an analytics event with the notification's id. */
object NotificationTracker {
    fun track(notificationId: Int) {
        val dispatcher = GlobalContext.getOrNull()?.getOrNull<TrackingDispatcher>() ?: return
        dispatcher.sendEvent(AnalyticsEvent("local_notification_shown", mapOf("notificationId" to notificationId)))
    }
}
