package notifications

import kotlinx.datetime.LocalDateTime

/**
 * A push notification as the notification list keeps it (the shape that app.ui11's parser builds;
 * [PushNotification] is the raw payload form): who sent it, what it says, its [messageType] and
 * [category], when it came and whether it was read, and the ids and links it carries.
 */
open class PushNotification2(
    val id: String,
    val title: String,
    val body: String,
    val messageType: MessageType,
    val category: NotificationCategory,
    val dateTime: LocalDateTime,
    val isRead: Boolean,
    val correlationId: String,
    val applianceId: String,
    val applianceName: String,
    val mapId: String,
    val deepLink: String,
    val eventName: String,
    val feedbackPayload: String,
)
