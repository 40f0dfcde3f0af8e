/*
 * Serializable category holding its text, id, integer index and nested question entities.
 */
package app.faq2

import kotlinx.serialization.Serializable

@Serializable
data class FAQCategoryEntityV3 (
    val categoryText: String,
    val id: String,
    val index: Int,
    val questionDTOs: List<FAQQuestionEntityV3>
)
