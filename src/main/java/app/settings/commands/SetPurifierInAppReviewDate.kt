/*
 * A FeedAction carrying a pncId and a date String, neither of which may be null.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetPurifierInAppReviewDate(val pncId: String, val date: String) : FeedAction()
