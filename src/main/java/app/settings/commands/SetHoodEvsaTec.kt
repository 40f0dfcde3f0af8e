/*
 * A FeedAction pairing a pncId with a ProductTier; two instances are equal when both fields match.
 */
package app.settings.commands

import app.brightness.ProductTier
import app.feed3.FeedAction

data class SetHoodEvsaTec(val pncId: String, val type: ProductTier) : FeedAction()
