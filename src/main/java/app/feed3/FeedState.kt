/*
 * Immutable feed state: load progress, the fetched items, the expanded item, the URL, the brand,
 * the message and new-item flags, button progress and the feature flag.
 */
package app.feed3

import app.feed12.FeedItem
import app.feed12.FeedItemGroups as FeedItemList
import app.wellbeing.reducer.State
import oneapp.border.Brand2

data class FeedState(
    val progress: Boolean,
    val feedItems: FeedItemList,
    val expandedFeedItem: FeedItem?,
    val url: String?,
    val brand: Brand2,
    val feedFetched: Boolean,
    val showInfoMessage: Boolean,
    val hasNewItems: Boolean,
    val isActionButtonProcessing: Boolean,
    val isFeedV2FlagEnabled: Boolean
) : State
