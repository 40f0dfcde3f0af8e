package app.pages

import app.feed3.FeedAction

/** Asks to open the reminder page, where a reminder action of a routine is set up. */
object ReminderPage : FeedAction()
