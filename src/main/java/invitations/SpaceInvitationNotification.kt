package invitations

import kotlinx.datetime.LocalDateTime
import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2

/** A notification inviting the user into a space: the common fields plus the invitation's [requestId]. */
class SpaceInvitationNotification(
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
    val requestId: String,
) : PushNotification2(
    id, title, body, messageType, category, dateTime, isRead, correlationId, applianceId,
    applianceName, mapId, deepLink, eventName, feedbackPayload,
)
