package app.faq.rating

/**
 * A user's rating of an FAQ answer, sent as the feedback's message. No file gives the wire values,
 * so each is the entry's name (a placeholder).
 */
enum class FeedbackRating(val value: String) {
    LIKED("LIKED"),
    DISLIKED("DISLIKED"),
}
