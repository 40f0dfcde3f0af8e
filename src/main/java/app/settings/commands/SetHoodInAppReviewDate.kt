/*
 * A FeedAction carrying a pncId and a date, kept as an unparsed String.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetHoodInAppReviewDate(val pncId: String, val date: String) : FeedAction()
