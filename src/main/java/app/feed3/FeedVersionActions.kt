package app.feed3

import app.api.TextKey
import app.api.dto.response.FeedResponse
import app.api.dto.response.FeedResponseItem
import feed.effects.FeedErrorType
import oneapp.border.Brand2

/*
 * The actions and effects of another version's feed middleware (FeedRefreshContinuation.kt,
 * FeedMiddlewareContinuation.kt), beside this version's.
 */

/** The feed's failure as that version's middleware emits it on the error flow: what failed and its text key. */
data class FeedErrorAction(val type: FeedErrorType, val message: TextKey)

/** Ends (false) or starts a pull-to-refresh of the feed. */
data class SetFeedRefreshing(val isRefreshing: Boolean) : FeedAction()

/** The loaded feed (banners and items). */
data class FeedItemsLoaded(val feed: FeedResponse) : FeedAction()

/** That version's signal that an appliance was removed, after the feed is asked for again. */
object ApplianceRemoval : FeedAction()

/**
 * GetFeedItems in that version's form (items, settings, whether the follow-up runs): loading is
 * shown while no item is loaded yet, the settings are the brand whose feed is asked for, and the
 * follow-up is this version's new-item check.
 */
fun GetFeedItems(items: List<FeedResponseItem>, settings: Brand2, triggerFeedAction: Boolean): GetFeedItems =
    GetFeedItems(items.isEmpty(), settings, triggerFeedAction)

/** That version's name for whether the follow-up (the new-item check) runs after the load. */
val GetFeedItems.triggerFeedAction: Boolean get() = checkNewItems
