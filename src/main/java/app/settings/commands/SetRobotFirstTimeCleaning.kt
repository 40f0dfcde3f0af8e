/*
 * A FeedAction carrying only a pncId; equal ids make two instances equal.
 */
package app.settings.commands

import app.feed3.FeedAction

data class SetRobotFirstTimeCleaning(val pncId: String) : FeedAction()
