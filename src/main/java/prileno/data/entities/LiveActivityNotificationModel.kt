package prileno.data.entities

import app.metrics.LiveActivityMetrics

/**
 * A live activity update as a push brings it: the activity and appliance it is for, when it was
 * sent, the [event] it reports and the appliance's [metrics] at that time.
 */
data class LiveActivityNotificationModel(
    val liveActivityId: String,
    val stateKey: String,
    val applianceId: String,
    val applianceType: String,
    val timestamp: String,
    val event: LiveActivityEvent,
    val metrics: LiveActivityMetrics,
)
