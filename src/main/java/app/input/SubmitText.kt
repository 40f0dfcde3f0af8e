package app.input

import app.feed3.FeedAction

/** The user submitted [text] from a text field. */
data class SubmitText(val text: String) : FeedAction()
