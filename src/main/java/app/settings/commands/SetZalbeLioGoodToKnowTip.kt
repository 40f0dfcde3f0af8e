package app.settings.commands

import app.feed3.FeedAction

/**
 * A FeedAction with a single non-null pncId as its whole payload.
 */
data class SetZalbeLioGoodToKnowTip(val pncId: String) : FeedAction()
