/*
 * Carries the text, images, timing, extended view, and shop or discount details that a feed card
 * shows, with defaults for the optional parts. The companion holds four lazily resolved values
 * that share one service scope.
 */
package app.feed12

import app.feed.model.FeedItem
import app.feed.model.NoFeedItem
import app.feed.model.WeightGuideData
import app.modules.ServiceResolver
import app.feed12.ServiceScope

/**
 * extendedContent, extendedContentFooter and hasWebShop are var, so they can be reassigned after
 * construction, and equals and hashCode read their current values.
 */
data class FeedContent(
    val correlationId: String = "",
    val imageUrl: String = "",
    val imageDescription: String = "",
    val cardIcon: String,
    val iconDescription: String = "",
    val cardTitle: String,
    val cardHeaderText: String,
    val cardDescription: String,
    val cardRelativeTimeAbbreviated: String,
    val cardRelativeTimeReadable: String,
    val createdAtUTC: String,
    val extendedViewTitle: String = "",
    var extendedContent: ExtendedDescription = ExtendedDescription(),
    var extendedContentFooter: String = "",
    var hasWebShop: Boolean = false,
    val feedInterstitialData: WeightGuideData? = null,
    val webShopDescription: String = "",
    val pnc: String = "",
    val additionalInfo: FeedItem = NoFeedItem,
    val showExtendedContentButtons: Boolean = false,
    val extendedContentButtons: List<FeedActionButton> = emptyList(),
    val isActionButtonEnabled: Boolean = false,
    val deviceType: String? = null,
    val discountCode: String? = null,
    val discountPercent: String? = null,
    val expiryDate: String? = null,
    val applianceId: String? = null
) {

    companion object {
        // one scope is shared by all four lazy values
        private val scope = ServiceScope(2)
        /**
         * SYNCHRONIZED means each resolver runs at most once, even when several threads read the
         * value first at the same time, and later reads return the stored result.
         */
        val lazyFirst = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(scope, 21))
        val lazySecond = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(scope, 22))
        val lazyThird = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(scope, 23))
        val lazyFourth = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceResolver(scope, 24))
    }
}
