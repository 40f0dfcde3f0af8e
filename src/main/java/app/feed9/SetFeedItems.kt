/*
 * Feed action that carries a FeedV2 value for the feed's items.
 */
package app.feed9

import app.feed3.FeedAction
import app.feed7.FeedV2

data class SetFeedItems(
    val feedItems: FeedV2
) : FeedAction()
