package app.feed12

import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.coldstorage.FridgeAppliance
import app.connectivity2.ScheduledWorkHolder
import app.feed.FeedContentProvider
import app.feed.model.FeedCrFilter
import app.feed.model.FeedItem
import app.feed.model.NoFeedItem
import app.scan.pnc.ProductSetupContentProvider
import feed.entity.FeedItemRecord
import org.koin.core.context.GlobalContext

/**
 * The cards of the feed types that the feed entry builder does not build itself: a record whose
 * payload carries a title or a description becomes a plain card of those texts; any other gives
 * none (null).
 */
class FeedItemProvider2 {
    fun createFeedItem(record: FeedItemRecord, appliance: Appliance?): FeedContent2? {
        val data = record.data
        val payload = data.payload ?: return null
        if (payload.title.isNullOrEmpty() && payload.description.isNullOrEmpty()) return null
        return FeedContent2(
            imageUrl = payload.imageUrl ?: "",
            header = payload.title ?: "",
            label = appliance?.name ?: "",
            body = payload.description ?: "",
            timestamp = record.date ?: "",
            isRead = data.isRead ?: false,
            deepLink = data.deepLink ?: "",
            pnc = data.pnc ?: "",
        )
    }
}

/**
 * The care cards: only records of the type "CareLMNotification" (as the tree's care feed provider)
 * give one, with the feed texts of its notification key and the care icon of the appliance's type.
 */
class CareFeedProvider2 {
    fun buildCareNotification(record: FeedItemRecord, appliance: Appliance?): FeedContent2? {
        val type = record.type
        if (type != "CareLMNotification") return null
        val key = record.data.notificationKey
        val texts = ProductSetupContentProvider.getSettings()
        val icon = when (appliance?.type) {
            ApplianceType.TumbleDryer -> "ic_care_feed_td"
            ApplianceType.WashingMachine -> "ic_care_feed_wm"
            ApplianceType.WasherDryer -> "ic_care_feed_wd"
            else -> ""
        }
        return FeedContent2(
            iconName = icon,
            header = texts.titleWithDefaults(type, notificationType = key, appliance = appliance),
            label = appliance?.name ?: "",
            body = texts.getBody(type, key, appliance),
            timestamp = record.date ?: "",
            isRead = record.data.isRead ?: false,
            pnc = record.data.pnc ?: "",
        )
    }
}

/**
 * The notification cards: the feed texts ([getStateHolder]) and the app's configuration
 * ([dependencyHolder]) from Koin, and the details of a fridge's filter notifications.
 */
class FeedNotificationFactory2 {
    val dependencyHolder: Lazy<Any?> = lazy { GlobalContext.get().get<ScheduledWorkHolder>() }

    private val feedTexts: FeedContentProvider by lazy { GlobalContext.get().get<FeedContentProvider>() }

    fun getStateHolder(): FeedContentProvider = feedTexts

    /**
     * Null for appliances other than fridges; a fridge's water or air filter for its two filter
     * notifications, [NoFeedItem] for any other key.
     */
    fun toNotification(record: FeedItemRecord, appliance: Appliance): FeedItem? = when (appliance) {
        is FridgeAppliance -> when (record.data.notificationKey) {
            "notification_cr_waterfilter_finished" -> FeedCrFilter(appliance.applianceId, appliance.waterFilter)
            "notification_cr_airfilter_finished" -> FeedCrFilter(appliance.applianceId, appliance.airFilter)
            else -> NoFeedItem
        }
        else -> null
    }
}
