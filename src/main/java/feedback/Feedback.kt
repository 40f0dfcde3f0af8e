package feedback

/** The feedback form's state: the comment entered. */
data class FeedbackState(val comment: String?)

/** Sends the feedback [text] (for the item [id]). */
data class SendFeedbackAction(val text: String, val id: String?)
