package app.ui11

import app.feed.model.CleaningProgram
import app.feed.model.FeedListItemInfo
import app.feed.model.FeedItem
import app.feed.model.FeedListItems

/** A feed list item under the names the feed helpers give its fields. */
fun FeedListItemInfo(name: String, type: CleaningProgram): FeedListItemInfo =
    FeedListItemInfo(title = name, navigationType = type)

/** A feed list row ([info]) as a feed item, so that rows can stand in a [FeedListItems]. */
data class FeedListRow(val info: FeedListItemInfo) : FeedItem

/** A feed item that lists [items] (each as a [FeedListRow]). */
fun FeedListItems(items: List<FeedListItemInfo>): FeedListItems = FeedListItems(items.map(::FeedListRow))
