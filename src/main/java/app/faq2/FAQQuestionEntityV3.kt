/*
 * Serializable question holding its text, id, integer index and its answer entities.
 */
package app.faq2

import kotlinx.serialization.Serializable

@Serializable
data class FAQQuestionEntityV3 (
    val questionText: String,
    val id: String,
    val index: Int,
    val answerDTOs: List<FAQAnswerEntityV3>
)
