package app.settings.commands

import app.feed3.FeedAction

/**
 * A FeedAction pairing a pncId with a date that is stored as a plain String.
 */
data class SetRvcInAppReviewDate(val pncId: String, val date: String) : FeedAction()
