package app.settings.commands

import app.feed3.FeedAction

/**
 * Separate from SetZalbeLioGoodToKnowTip though both carry only pncId.
 */
data class SetZalbeLioTip(val pncId: String) : FeedAction()
