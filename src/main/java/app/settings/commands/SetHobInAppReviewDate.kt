/*
 * A FeedAction pairing a pncId with a date String that is never parsed or validated here.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetHobInAppReviewDate(val pncId: String, val date: String) : FeedAction()
