package app.notifications

import kotlinx.datetime.LocalDateTime

/** Where a notification came from (only passed along; no file reads anything of it). */
class NotificationSource

/**
 * A notification as the app keeps it: its [id], [title] and [body], its [messageType], where it
 * came from ([source]), when it was received ([receivedAt], UTC) and whether it was seen
 * ([isViewed]), with the ids and links its payload carries (empty when absent).
 */
data class NotificationModel(
    val id: String,
    val title: String,
    val body: String,
    val messageType: MessageType,
    val source: NotificationSource,
    val receivedAt: LocalDateTime,
    val isViewed: Boolean,
    val correlationId: String,
    val applianceId: String,
    val applianceName: String,
    val mapId: String,
    val deepLink: String,
    val eventName: String,
    val feedbackPayload: String,
)
