package app.dialog

import app.feed3.FeedAction

/** Closes the open text input dialog. */
object DismissInput : FeedAction()

/** The user confirmed the input dialog with [text]. */
data class InputConfirmed(val text: String) : FeedAction()
