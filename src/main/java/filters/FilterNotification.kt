package filters

import kotlinx.datetime.LocalDateTime
import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2

/** A notification about a filter: the common fields plus the filter's remaining [filterLife] and its [filterType] code. */
class FilterNotification(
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
    val filterLife: Int,
    val filterType: Int,
) : PushNotification2(
    id, title, body, messageType, category, dateTime, isRead, correlationId, applianceId,
    applianceName, mapId, deepLink, eventName, feedbackPayload,
)
