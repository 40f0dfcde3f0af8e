package support

/** The clock of "now" (shared.Clocks), under the name the messaging service imports. */
typealias Clocks = shared.Clocks

/** A push message's data as the app's notification ([app.ui11.parseNotification]); [isRead] is whether it was opened. */
fun parseNotification(data: Map<String, String>, isRead: Boolean): notifications.PushNotification2 =
    app.ui11.parseNotification(data, isRead)
