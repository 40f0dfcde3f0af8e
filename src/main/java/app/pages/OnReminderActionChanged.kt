/*
 * Action carrying the message text of a changed reminder action.
 */
package app.pages

import app.feed3.FeedAction

data class OnReminderActionChanged(val messageText: String) : FeedAction()
