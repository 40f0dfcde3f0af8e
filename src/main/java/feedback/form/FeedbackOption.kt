package feedback.form

import app.faq.rating.FeedbackRating

/** One answer of the feedback's rating question: its [emoji], its [label] and the [rating] it gives. */
data class FeedbackOption(val emoji: String, val label: String, val rating: FeedbackRating)
