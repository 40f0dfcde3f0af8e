package app.messaging.model

/**
 * What a push notification is about, under the name that app.appliance.nav.EventCollector gives
 * it: notifications.NotificationCategory.
 */
typealias NotificationType = notifications.NotificationCategory
