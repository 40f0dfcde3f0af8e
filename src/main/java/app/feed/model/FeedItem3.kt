package app.feed.model

import app.feed.guide.CareNotificationInfo
import app.feed12.ExtendedDescription

/**
 * A care card of the feed (beside [FeedItem] and [FeedItem2]), as
 * app.feed.help.CareFeedNotificationProvider builds it: its ids, icon, short and long texts,
 * times, the extended description, the weight guide, its actions and whether they can be used.
 */
data class FeedItem3(
    val correlationId: String,
    val imageUrl: String,
    val imageDescription: String,
    val cardIcon: String,
    val iconDescription: String,
    val cardTitle: String,
    val cardHeaderText: String,
    val cardDescription: String,
    val relativeTimeAbbreviated: String,
    val relativeTimeReadable: String,
    val createdAtUTC: String,
    val extendedViewTitle: String,
    val extendedContent: ExtendedDescription,
    val isExpanded: Boolean = false,
    val weightGuide: WeightGuideData? = null,
    val deepLink: String = "",
    val notificationId: String = "",
    val info: CareNotificationInfo? = null,
    val isCare: Boolean = false,
    val actions: List<FeedAction> = emptyList(),
    val isActionable: Boolean = false,
)
