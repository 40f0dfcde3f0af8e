package app.messaging.state

import app.wellbeing.reducer.Action2
import kotlinx.datetime.Instant

/**
 * Sends the feedback about a received push [notification] to the cloud
 * (app.feedback4.FeedbackSendCoroutine).
 */
data class ApplianceRemoval(val notification: PushFeedbackNotification) : Action2

/**
 * A received push notification as its feedback names it: its [messageId], the appliance's name,
 * when it was [sentAt] and the push token it went to.
 */
data class PushFeedbackNotification(
    val messageId: String,
    val applianceName: String?,
    val sentAt: Instant,
    val pushToken: String?,
)
