package app.notification.model

/**
 * One group of push notifications the user can subscribe to, as the notification settings list
 * it: the subscription's id, the group's name, the header and body shown for it, and whether the
 * user gets its notifications.
 */
data class SubscribedNotificationGroup(
    val subscriptionId: String,
    val notificationGroup: String,
    val header: String,
    val body: String,
    val enabled: Boolean,
)
