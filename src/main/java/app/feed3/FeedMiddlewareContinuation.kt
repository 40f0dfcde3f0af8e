/*
 * Loads feed items for the user's appliances and turns the result into actions. Appliances are
 * keyed by id and fetched through the handler's api. Each returned banner and item then gets its
 * webshop state from the feature toggles before anything is emitted. Fetch failures go to the
 * separate error flow. FeedItemsLoaded is still emitted on the main flow when there are no
 * appliances or the fetch fails, and is followed by an optional FeedLoad.
 */
package app.feed3

import app.feed.help.NotificationTopics
import app.feed3.AppState2 as AppState
import app.feed3.FeedEffectHandler4 as FeedEffectHandler
import feed.effects.FeedErrorType as ErrorType
import app.webshop.Feature
import app.api.Keys
import app.api.dto.response.FeedResponse
import app.settings.commands.SetFeedLastSeenItemDate
import app.wellbeing.reducer.Action2
import app.appliance.model.Appliance
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FeedMiddlewareContinuation(
    private val middleware: FeedEffectHandler,
    private val source: Action2,
    private val errorCollector: MutableSharedFlow<Any>,
    private val owner: AppState,
    ) {
    suspend fun invoke(flow: FlowCollector<Any>) {
        // Keyed by id, so appliances with duplicate ids keep the last one; a null list yields an
        // empty map.
        val userAppliances =
            owner.coreState.applianceState.appliances
                .orEmpty()
                .fold(initial = mutableMapOf<String, Appliance>()) { acc, nxt ->
                    acc[nxt.id] = nxt
                    acc
                }

        var feedResponse = FeedResponse(emptyList(), emptyList())
        // With no appliances the api is never called and an empty FeedResponse is loaded.
        if (userAppliances.isNotEmpty()) {
            val response = middleware.api.getFeedItems(userAppliances)
            // A failed response only reports an error on errorCollector; any data it carries is
            // still processed below.
            if (!response.success) {
                errorCollector.emit(
                        FeedErrorAction(
                            ErrorType.FETCH_FEED_ERROR,
                            Keys.textKey("Error_SomethingWentWrong_Title"),
                        )
                    )
            }

            response.data?.let { feed ->
                val combinedItems = feed.banners + feed.items
                // Items get a webshop link only where the webshop is enabled for their appliance
                for (item in combinedItems) {
                    if (owner.featureToggles.isEnabled(item.applianceId, Feature.ApplianceWebshop) &&
                        !NotificationTopics.webshopExcludedItems.contains(item.itemId)
                    ) {
                        val webshopLink =
                            owner.featureToggles.getWebshopLink(
                                item.applianceId,
                                Feature.FeedWebshop,
                                item.feedType,
                                item.itemId,
                            )
                        // A null link leaves the item unchanged, while excluded or non-webshop
                        // items get an empty, disabled link.
                        webshopLink?.let { item.setWebshopLink(it, true) }
                    } else {
                        item.setWebshopLink("", false)
                    }
                }
                // While a refresh is in progress it is ended here, and the newest item date from
                // the handler is saved as last seen.
                if (owner.feedState.isRefreshing) {
                    flow.emit(SetFeedRefreshing(false))
                    val maxFeedItemDateTime = middleware.getMaxFeedItemDateTime(feed)
                    (flow).emit(SetFeedLastSeenItemDate(maxFeedItemDateTime))
                }
            }

            feedResponse = response.data ?: FeedResponse(emptyList(), emptyList())
        }

        (flow).emit(FeedItemsLoaded(feedResponse))

        // Throws unless the source is GetFeedItems; FeedLoad (that version's FeedAction) follows the loaded items.
        if ((source as GetFeedItems).triggerFeedAction) {
            flow.emit(FeedLoad.instance)
        }
    }
}
