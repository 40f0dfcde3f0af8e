package notifications

import kotlinx.datetime.LocalDateTime

/**
 * A notification that updates a live activity: the common fields, the appliance model, the live
 * activity's id, event and event name, its metrics payload and when it is dismissed (epoch
 * seconds, null when the payload gives none).
 */
class LiveActivityNotification(
    id: String,
    title: String,
    body: String,
    messageType: MessageType,
    category: NotificationCategory,
    dateTime: LocalDateTime,
    isRead: Boolean,
    correlationId: String,
    applianceId: String,
    applianceName: String,
    mapId: String,
    deepLink: String,
    eventName: String,
    feedbackPayload: String,
    val applianceModel: String,
    val liveActivityId: String,
    val liveActivityEvent: String,
    val liveActivityEventName: String,
    val metrics: String,
    val dismissalDate: Long?,
) : PushNotification2(
    id, title, body, messageType, category, dateTime, isRead, correlationId, applianceId,
    applianceName, mapId, deepLink, eventName, feedbackPayload,
)
