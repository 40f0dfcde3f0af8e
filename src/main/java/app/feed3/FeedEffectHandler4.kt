package app.feed3

import app.api.ApiResponse
import app.api.dto.response.FeedResponse
import app.api.dto.response.FeedResponseItem
import app.appliance.model.Appliance
import feed.FeedRepository
import kotlinx.datetime.LocalDateTime

/**
 * The feed middleware's environment in the shape that another version's FeedMiddlewareContinuation
 * reads: its [api] loads the feed for the account's appliances through
 * the program's feed client ([repository], as FeedEffects does), and [getMaxFeedItemDateTime] gives
 * the newest item's date.
 */
class FeedEffectHandler4(private val repository: FeedRepository) {

    val api: FeedEffectHandler4 get() = this

    /**
     * The feed for [appliances] (keyed by id) as a [FeedResponse]: the tree's feed has no banner
     * cards, so every item (recent, then older) goes to its items.
     */
    suspend fun getFeedItems(appliances: Map<String, Appliance>): ApiResponse<FeedResponse> {
        val response = repository.getFeedItems(LinkedHashMap(appliances))
        val feed = response.data?.let { groups ->
            FeedResponse(emptyList(), (groups.recentItems + groups.olderItems).map { FeedResponseItem(it) })
        }
        return ApiResponse(response.errorResponse, feed, response.success)
    }

    /** The latest parsable creation date of the feed's cards, or DefaultValues' date when there is none. */
    fun getMaxFeedItemDateTime(feed: FeedResponse): LocalDateTime =
        (feed.banners + feed.items)
            .mapNotNull { card -> card.item.createdAt?.let { runCatching { LocalDateTime.parse(it) }.getOrNull() } }
            .maxOrNull() ?: app.codec.DefaultValues.dateTime
}
