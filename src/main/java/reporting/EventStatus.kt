package reporting

import app.analytics.AnalyticsEvent

/** Adds an appliance's current status to a tracked event. */
object EventStatus {
    @JvmStatic
    fun putStatus(event: AnalyticsEvent, status: String) {
        event.params = event.params.orEmpty() + ("status" to status)
    }
}
