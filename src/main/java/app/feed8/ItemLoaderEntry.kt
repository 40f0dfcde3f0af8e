package app.feed8

import app.care.debugmenu.AppState
import app.feed12.ExtendedDescription2
import app.feed12.FeedItem
import app.viewmodel2.FlowViewModel
import feed.model.Feed
import org.koin.core.context.GlobalContext

/**
 * The expanded view of the feed item [id] (routes feedV2ExpandedViewRoute/{feedItemId} and
 * feedExtended/{correlationId}), as app.dispatch.SuspendDispatchCollector kind 11 hands it on: a feed V2
 * item of the app store's feed V2 state shows its type and the components of its extended view (its
 * layout was mapped when the feed was loaded, feed.layout.FeedLayoutRepository); else an item of the
 * home feed ([feed], recent before older) shows its extended view's title and description. The
 * progress ends. While neither holds the item, the view stays as it is.
 */
fun ItemLoader.showEntry(id: String, feed: Feed? = null) {
    val feedV2 = (GlobalContext.get().get<FlowViewModel>().getState() as AppState).feedV2State.feedItems
    val entry = (feedV2.recentItems + feedV2.olderItems).firstOrNull { it.id == id }
    if (entry != null) {
        updateState { FeedV2ExpandedViewState(false, entry.feedType, ArrayList<Any?>(entry.extendedViewComponents)) }
        return
    }
    val item = feed?.recent?.firstOrNull { it.id == id } ?: feed?.older?.firstOrNull { it.id == id } ?: return
    updateState { FeedV2ExpandedViewState(false, item.feedType, extendedViewOf(item)) }
}

/** A home feed item's extended view: its title, then its description (summary, rows, body). */
private fun extendedViewOf(item: FeedItem): List<Any?> {
    val details = item.details
    val description = details.extendedContent
    return listOf(
        details.extendedViewTitle,
        ExtendedDescription2(description.headerText, description.orderedContentList, description.bodyContent.orEmpty()),
    ).filter { it !is String || it.isNotEmpty() }
}
