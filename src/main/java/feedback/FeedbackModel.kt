package feedback

/** The hint under a feedback field: its [label] and how many characters were typed ([currentCount]). */
data class FeedbackHint(val label: String, val currentCount: Int = 0)

/** A feedback field: its [title] and its [hint]. */
data class FeedbackModel(val title: String, val hint: FeedbackHint)
