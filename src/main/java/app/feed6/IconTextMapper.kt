/*
 * Builds a header tile from payloads. Translatable text becomes the title, an icon payload becomes
 * the icon, and the creation time of the first feed item matching the feed type and data version
 * becomes the subtitle. Each step must succeed in order. A missing payload, a text or icon that
 * fails to resolve, or a missing item or timestamp makes map() return null. Because the fields are
 * written as each step succeeds, a failed call can leave earlier fields updated.
 */
package app.feed6

import app.feed5.FeedTimeFormatter
import app.feed7.FeedPayload
import app.feed7.FeedResponse
import app.feed7.Header
import app.navigation7.EmptyIcon
import app.navigation7.IconFactory
import app.navigation7.TextFormatter
import app.navigation7.formatText
import app.ui10.findByPayloadType
import feed.component.FeedMapper
import app.feed7.FeedSection as TileProvider
import feed.resolver.PayloadType
import caldatia.IconModel

class IconTextMapper(
    textFormatter: TextFormatter,
    private val iconResolver: IconFactory,
    private val feedType: String,
    private val payloads: List<FeedPayload>,
    private val feedData: FeedResponse,
    private val dataVersion: String,
) : FeedMapper {

    private var title: String = ""
    private var icon: IconModel = EmptyIcon
    private var subtitle: String = ""

    override fun map(): TileProvider? {
        val textPayload = payloads.findByPayloadType(PayloadType.TranslatableText) ?: return null
        val text = formatText(feedType, textPayload, feedData, dataVersion) ?: return null
        title = text
        val iconPayload = payloads.findByPayloadType(PayloadType.Icon) ?: return null
        icon = iconResolver.createIcon(feedType, iconPayload, feedData, dataVersion) ?: return null
        // Unlike the appliance header, a missing matching item is a failure here, not an empty
        // title.
        val item = feedData.items.firstOrNull { it.feedType == feedType && it.data.version == dataVersion } ?: return null
        val createdAt = item.createdAtUtc ?: return null
        // The abbreviated status is displayed, and the readable form of the same timestamp becomes
        // the content description.
        subtitle = FeedTimeFormatter.formatFeedStatus(createdAt.toString()).abbreviated
        return Header(
            icon = icon,
            title = title,
            subtitle = subtitle,
            subtitleContentDescription = FeedTimeFormatter.formatFeedStatus(createdAt.toString()).readable,
        )
    }
}
