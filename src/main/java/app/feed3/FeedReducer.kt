/*
 * Returns a copy of FeedState for each feed action, and the unchanged state for any other action.
 */
package app.feed3

import app.wellbeing.reducer.Action2

fun reduce(oldState: FeedState, action: Action2): FeedState {
    return with(oldState) {
        // GetFeedItems is ignored while progress is already true. SetFeedItems and ExpandItem
        // clear progress, and FeedRetry sets it and marks the feed as not fetched.
        when (action) {
            is GetFeedItems -> if (progress) this else copy(progress = action.progress)
            is SetFeedItems -> copy(progress = false, feedItems = action.feedItems, feedFetched = true)
            is ExpandItem -> copy(progress = false, expandedFeedItem = action.feedItem)
            is SetWebShopBrand -> copy(brand = action.brand)
            is SetShowInfoMessage -> copy(showInfoMessage = action.showInfoMessage)
            is HasNewItems -> copy(hasNewItems = action.hasNewItems)
            is UpdateActionButtonProgress -> copy(isActionButtonProcessing = action.inProgress)
            is FeedRetry -> copy(progress = true, feedFetched = false)
            is SetFeedV2FeatureFlagStatus -> copy(isFeedV2FlagEnabled = action.enabled)
            else -> this
        }
    }
}
