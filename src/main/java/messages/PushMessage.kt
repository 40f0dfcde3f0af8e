package messages

import notifications.MessageType
import notifications.NotificationCategory
import notifications.PushNotification2

/**
 * A received push [notification] as a [Message]: [opened] is true when the user opened it. Its
 * route is the notification's deep link, its title and body are the message and description, and
 * its map id is the text of its own (view map) button.
 */
open class PushMessage(
    val notification: PushNotification2,
    val opened: Boolean,
) : Message {
    override fun id(): String = notification.id
    override fun isBlocking(): Boolean = opened
    override val kind: NotificationCategory get() = notification.category
    override fun category(): MessageType = notification.messageType
    override fun applianceId(): String = notification.applianceId
    override fun route(): String = notification.deepLink
    override fun eventName(): String = notification.eventName
    override fun notificationId(): String = notification.id
    override fun message(): String = notification.title
    override fun description(): String = notification.body
    override fun buttonText(): String = notification.mapId
}
