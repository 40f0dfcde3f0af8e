/*
 * Builds a header tile for an appliance. It takes the first feed item whose feed type and data
 * version both match, uses the appliance's name and icon, and puts a relative time built from the
 * item's creation time in the subtitle. The fields are filled in the order they are read, and the
 * method returns null only when there is no matching item or it has no creation time.
 */
package app.feed6

import app.feed5.FeedTimeFormatter
import app.feed7.FeedResponse
import app.feed7.Header
import app.navigation7.EmptyIcon
import app.navigation7.IconFactory
import feed.component.FeedMapper
import app.feed7.FeedSection as TileProvider
import feed.resolver.FeedDataResolver
import caldatia.IconModel

class FeedItemMapper(
    private val resolver: IconFactory,
    private val feedType: String,
    private val feedData: FeedResponse,
    private val dataVersion: String,
) : FeedMapper {

    private var title: String = ""
    private var icon: IconModel = EmptyIcon
    private var subtitle: String = ""

    override fun map(): TileProvider? {
        val item = feedData.items.firstOrNull { it.feedType == feedType && it.data.version == dataVersion }
        val appliance = FeedDataResolver.findAppliance(item)
        // A missing item or appliance gives an empty title, not null.
        title = appliance?.name ?: ""
        icon = resolver.buildApplianceIcon(feedData.items, feedType, dataVersion) ?: EmptyIcon
        val createdAt = item?.createdAtUtc ?: return null
        // The abbreviated form is shown, and the readable form of the same timestamp is used for
        // accessibility.
        subtitle = FeedTimeFormatter.formatFeedStatus(createdAt.toString()).abbreviated
        return Header(
            icon = icon,
            title = title,
            subtitle = subtitle,
            subtitleContentDescription = FeedTimeFormatter.formatFeedStatus(createdAt.toString()).readable,
        )
    }
}
