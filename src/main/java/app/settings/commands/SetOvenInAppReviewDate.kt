/*
 * A FeedAction pairing a pncId with a date String; data class equality compares both fields.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetOvenInAppReviewDate(val pncId: String, val date: String) : FeedAction()
