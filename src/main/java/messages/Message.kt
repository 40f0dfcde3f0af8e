package messages

import notifications.MessageType
import notifications.NotificationCategory

/**
 * A push message received for the user: the messaging state stores it until it is processed and
 * shows it as a notification. [id] identifies it, so every stored copy with that id is removed
 * together once it has been processed.
 *
 * The other members are what the push handling (app.actions.ApplianceActionHandler, kind 0) reads
 * to route or show the message; [PushMessage] gives them for a received push notification.
 */
interface Message {
    fun id(): String

    /** True when the user opened the message (it navigates); false when it arrived in the app (a snackbar shows it). */
    fun isBlocking(): Boolean

    /** What the message is about (the screen it leads to when it has no route). */
    val kind: NotificationCategory

    /** How the message presents itself (info, alert, activity, reminder). */
    fun category(): MessageType

    /** The id of the appliance the message is about; "" for none. */
    fun applianceId(): String

    /** The route of the screen the message opens; blank for none. */
    fun route(): String

    /** The event the message was sent for. */
    fun eventName(): String

    /** The id of the message's feed entry. */
    fun notificationId(): String

    /** The message's title. */
    fun message(): String

    /** The message's body. */
    fun description(): String

    /** The text of the message's own button; empty for none. */
    fun buttonText(): String
}
