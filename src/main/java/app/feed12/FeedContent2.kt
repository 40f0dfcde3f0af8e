package app.feed12

import app.feed.model.FeedItem

/**
 * A feed card's content in the shape that the feed entry builder gives it (app/ui11/FeedHelpers.kt):
 * its image, texts (title, subtitle, category, header, label, body), date and time texts and
 * timestamp, the extended description under [detailHeader], read state, deep link, the PNC of
 * its appliance, the item's [details], and its action buttons.
 */
data class FeedContent2(
    val imageUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val iconName: String = "",
    val category: String = "",
    val header: String = "",
    val label: String = "",
    val body: String = "",
    val date: String = "",
    val time: String = "",
    val timestamp: String = "",
    val detailHeader: String = "",
    val extendedDescription: ExtendedDescription2? = null,
    val statusText: String = "",
    val isRead: Boolean = false,
    val statusIcon: String? = null,
    val deepLink: String = "",
    val pnc: String = "",
    val details: FeedItem? = null,
    val isActionButtonVisible: Boolean = false,
    val feedActionButtons: List<FeedActionButton2> = emptyList(),
    val isExpandable: Boolean = false,
) {
    companion object {
        /** The cards of the feed types the entry builder does not build itself. */
        val itemProvider: FeedItemProvider2 = FeedItemProvider2()

        /** The care cards. */
        val careProvider: CareFeedProvider2 = CareFeedProvider2()

        /** The notification cards' texts and details. */
        val notificationFactory: FeedNotificationFactory2 = FeedNotificationFactory2()
    }
}
