/*
 * Builds the analytics event for a task-reminder feed item's create-task action, tagged with the
 * feed type, the device type and the matching appliance's attributes and name.
 */
package app.feed.items

import app.analytics.AnalyticsEvent
import app.analytics.extensions.addApplianceAttributes
import app.appliance.model.Appliance
import app.feed12.FeedItem
import app.ui10.AnalyticsEventFactory
import app.ui10.addApplianceName
import app.ui10.addDeviceType
import app.ui10.addFeedScreenName
import org.koin.core.component.KoinComponent

class ApplianceTaskReminderFeed(
    private val feedItem: FeedItem
) : AnalyticsEventFactory(), KoinComponent {
    fun createApplianceTaskReminder(appliances: List<Appliance>?): AnalyticsEvent {
        // The non-null check on the feed's device type stops appliances with a null device type
        // from matching; with no match or a null list, the name becomes an empty string.
        val appliance = appliances?.find { feedItem.details.deviceType != null && it.calneTec?.deviceType == feedItem.details.deviceType }
        return AnalyticsEvent(6, "Feed_ApplianceTaskReminder_CreateTask", null).apply {
            addFeedScreenName(feedItem.feedType)
            addDeviceType(feedItem.details.deviceType.orEmpty())
            addApplianceAttributes(appliance)
            addApplianceName(appliance?.applianceType?.fullApplianceType()?.value ?: "")
        }
    }
}
