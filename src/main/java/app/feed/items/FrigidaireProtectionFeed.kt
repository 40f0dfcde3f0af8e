/*
 * Builds the analytics event for the expanded appliance-registration protection feed item. The
 * appliance is looked up by the feed item's pncId in the shared appliance list state, and the
 * event is tagged with the feed type, device type, appliance attributes and appliance name.
 */
package app.feed.items

import app.analytics.AnalyticsEvent
import app.analytics.extensions.addApplianceAttributes
import app.websocket.ApplianceListState
import app.component.AppComponent
import app.di.ComponentHolder
import app.feed12.FeedItem
import app.ui10.AnalyticsEventFactory
import app.ui10.addApplianceName
import app.ui10.addDeviceType
import app.ui10.addFeedScreenName
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FrigidaireProtectionFeed(
    private val feedItem: FeedItem
): AnalyticsEventFactory(), KoinComponent {
    /**
     * Resolved once at construction from the Koin-injected component holder; the cast fails with a
     * ClassCastException if the holder's component is not an AppComponent.
     */
    private val applianceRepo: ApplianceListState =
        (inject<ComponentHolder>().value.component() as AppComponent).applianceModule.applianceListState

    fun createFrigidaireProtectionItem(): AnalyticsEvent {
        // When no appliance matches, its attributes are added as null and the name falls back to
        // an empty string.
        val appliance = applianceRepo.findAppliance(feedItem.pncId)
        return AnalyticsEvent(6, "Feed_ExpandedView_ApplianceRegistration_FrigidaireApplianceProtection", null).apply {
            addFeedScreenName(feedItem.feedType)
            addDeviceType(feedItem.details.deviceType.orEmpty())
            addApplianceAttributes(appliance)
            addApplianceName(appliance?.applianceType?.fullApplianceType()?.value ?: "")
        }
    }
}
