package app.analytics5

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.notification.model.SubscribedNotificationGroup

/** The analytics event of the notification settings of an appliance. */
class NotificationsTracking {
    /**
     * The event that the settings of [appliance] were shown or changed: its id, whether the phone
     * lets the app notify, and the groups that are on. The event's name is the class's.
     */
    fun buildEvent(appliance: Appliance, groups: List<Any>, notificationsEnabled: Boolean): AnalyticsEvent =
        AnalyticsEvent(
            "NotificationsTracking",
            mapOf(
                "appliance_id" to appliance.id,
                "notifications_enabled" to notificationsEnabled,
                "enabled_groups" to groups.filterIsInstance<SubscribedNotificationGroup>()
                    .filter { it.enabled }.joinToString(",") { it.notificationGroup },
            ),
        )
}
