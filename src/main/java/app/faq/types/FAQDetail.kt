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
)
