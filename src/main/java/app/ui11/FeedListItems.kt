package app.ui11

import app.feed.model.CleaningProgram
import app.feed.model.FeedListItemInfo

/** A feed list item under the names the feed helpers give its fields. */
fun FeedListItemInfo(name: String, type: CleaningProgram): FeedListItemInfo =
    FeedListItemInfo(title = name, navigationType = type)
