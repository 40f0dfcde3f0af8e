package app.notifications

import messages.PushMessage
import notifications.PushNotification2

/** A push message asking to join the user's household: [joinRequestId] is the request to answer. */
class HouseholdJoinRequestNotification(
    notification: PushNotification2,
    opened: Boolean,
    val joinRequestId: String,
) : PushMessage(notification, opened)
