package app.faq.types

/**
 * A question of an FAQ category with its answer, in the shape the care screen builds it in
 * (beside [FAQItem]; the fields of [FAQDetail]): its [question], [id] and
 * [answer], when it was created, the user's comment, whether the answer is expanded and whether
 * the user liked it.
 */
data class FAQItem2(
    val question: String,
    val id: String,
    val answer: String,
    val createdAt: String,
    val comment: String,
    val isAnswerExpanded: Boolean,
    val isLiked: Boolean,
)
