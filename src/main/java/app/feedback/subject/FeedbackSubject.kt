package app.feedback.subject

/** What a piece of feedback is about: the [id] of the article or screen. */
data class FeedbackSubject(val id: String)
