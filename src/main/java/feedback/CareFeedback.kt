package feedback

/** The feedback the user gives on a care program: the thumb chosen and the text written. */
data class CareFeedback(
    val thumb: ThumbFeedback? = null,
    val text: String = "",
)
