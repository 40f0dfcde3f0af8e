/*
 * A FeedAction data class carrying a pncId and a date held as a plain, unchecked String.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetAcInAppReviewDate(val pncId: String, val date: String) : FeedAction()
