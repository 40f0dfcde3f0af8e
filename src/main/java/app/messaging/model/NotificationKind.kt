package app.messaging.model

/**
 * How a push notification presents itself (info, alert, activity, reminder), under the name that
 * app.appliance.nav.EventCollector gives it: notifications.MessageType.
 */
typealias NotificationKind = notifications.MessageType
