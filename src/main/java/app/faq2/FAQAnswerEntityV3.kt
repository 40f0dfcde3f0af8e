/*
 * Serializable holder for one answer's text and its string identifier.
 */
package app.faq2

import kotlinx.serialization.Serializable

@Serializable
data class FAQAnswerEntityV3 (
    val answerText: String,
    val id: String
)
