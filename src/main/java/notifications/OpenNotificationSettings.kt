package notifications

/** Opens the notification settings. */
object OpenNotificationSettings
