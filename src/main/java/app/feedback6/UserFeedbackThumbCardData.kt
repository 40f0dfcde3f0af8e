/*
 * Module-internal card pairing an emoji and a text label with a ThumbFeedback value.
 */
package app.feedback6

import feedback.ThumbFeedback

internal data class UserFeedbackThumbCardData(
    val emoji: String,
    val text: String,
    val type: ThumbFeedback
)
