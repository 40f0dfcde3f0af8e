package app.messaging.model

import kotlinx.serialization.Serializable

/**
 * Feedback sent back about a push notification: the appliance it was about, the phone platform
 * ("Android" or "Apple"), when it was sent (UTC) and the push token it went to.
 */
@Serializable
data class ApplianceRequest(
    val applianceName: String?,
    val platform: String,
    val timestamp: String,
    val applicancePushToken: String?,
)
