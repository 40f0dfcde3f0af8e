package notifications

/** A push notification the app received: its [data] payload. */
class PushNotification(val data: PushNotificationData)

/** The data payload of a push notification: its key-value [values]. */
class PushNotificationData(val values: Map<String, String>) {
    /** The notification's type (the payload's "type" entry), null where it has none. */
    fun type(): String? = values["type"]
}
