package app.api.dto.response

import app.feed12.FeedItem

/**
 * The feed answer in the shape that app.feed3.FeedMiddlewareContinuation (another version's feed
 * middleware) reads: the banner cards and the feed items, each of which
 * may be given a webshop link.
 */
data class FeedResponse(
    val banners: List<FeedResponseItem>,
    val items: List<FeedResponseItem>,
)

/**
 * One card of a [FeedResponse]: the tree's feed item ([item]) with the webshop link that the
 * middleware sets (or clears with an empty link) from the feature toggles.
 */
class FeedResponseItem(val item: FeedItem) {
    val applianceId: String get() = item.applianceId

    val itemId: String get() = item.id

    val feedType: String get() = item.feedType

    var webshopLink: String = ""
        private set

    var hasWebshopLink: Boolean = false
        private set

    fun setWebshopLink(link: String, enabled: Boolean) {
        webshopLink = link
        hasWebshopLink = enabled
    }
}
