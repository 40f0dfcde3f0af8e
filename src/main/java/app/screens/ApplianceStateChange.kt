package app.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.feed12.FeedItem
import app.feed3.FeedState
import app.ui10.FeedList
import feed.model.Feed

/**
 * The home feed's list: the recent items of [feedState], then the older ones, each as its card. Tapping an item
 * selects it in [showExpanded] (where the screen shows it expanded) and hands it to [onExpanded].
 */
@Composable
fun ApplianceStateChange(
    feedState: FeedState,
    onExpanded: (FeedItem) -> Unit,
    showExpanded: MutableState<FeedItem?>,
) {
    // The tree's feed list (app.ui10.FeedList: its section headers, and each item's card with its texts).
    FeedList(Feed(feedState.feedItems.recentItems, feedState.feedItems.olderItems)) { item ->
        showExpanded.value = item
        onExpanded(item)
    }
}
