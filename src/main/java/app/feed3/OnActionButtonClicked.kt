/*
 * Action for a tapped action button on a feed item.
 */
package app.feed3

import app.feed12.FeedActionButton
import app.feed12.FeedItem

data class OnActionButtonClicked(
    val feedItem: FeedItem,
    val feedActionButton: FeedActionButton
) : FeedAction()
