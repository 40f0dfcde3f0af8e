package app.faq.types

/**
 * Mixes UI flags with content; createdAt is kept as an unparsed string.
 */
data class FAQDetail (
    val id: String,
    val question: String,
    val currentAnswer: String,
    val createdAt: String,
    val isAnswerExpanded: Boolean,
    val isLiked: Boolean,
    val comment: String
) {
    /** A question with its answer, in the order the FAQ repository builds it: the user's [comment] before the two flags. */
    constructor(id: String, question: String, currentAnswer: String, createdAt: String, comment: String, isAnswerExpanded: Boolean, isLiked: Boolean) :
        this(id, question, currentAnswer, createdAt, isAnswerExpanded, isLiked, comment)
}

