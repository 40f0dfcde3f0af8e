package app.settings.commands

import app.feed3.FeedAction

/**
 * A FeedAction carrying a pncId and a date String, both required and non-null.
 */
data class SetWebShopInterstitialLastShown(val pncId: String, val date: String) : FeedAction()
