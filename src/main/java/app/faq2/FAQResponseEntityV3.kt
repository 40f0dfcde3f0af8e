/*
 * Serializable top-level response: a tenant name plus the nested tree of categories, questions and
 * answers.
 */
package app.faq2

import kotlinx.serialization.Serializable

@Serializable
data class FAQResponseEntityV3 (
    val tenantName: String,
    val categoryDTOs: List<FAQCategoryEntityV3>
)
