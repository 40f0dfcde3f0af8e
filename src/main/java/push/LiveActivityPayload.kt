package push

/** A parsed push that updates a live activity (its category is live_activity), under the name the messaging service gives it. */
typealias LiveActivityPayload = notifications.LiveActivityNotification
