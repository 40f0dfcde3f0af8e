package app.faq.types

/**
 * A question with its answer, in the shape the task editors build their feedback placeholder in
 * (beside [FAQDetail]): its [id], [question], [currentAnswer], [createdAt] and
 * the user's [comment], whether the answer is expanded and whether the user liked it.
 */
data class FAQDetail2(
    val id: String,
    val question: String,
    val currentAnswer: String,
    val createdAt: String,
    val comment: String,
    val isAnswerExpanded: Boolean,
    val isLiked: Boolean,
)
