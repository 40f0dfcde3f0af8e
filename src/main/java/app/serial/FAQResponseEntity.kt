/*
 * Serializable FAQ category with a nullable id, name and question list, nested inside each FAQ
 * type.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.faq.repo.entity.FAQResponseEntity")
data class FAQResponseEntity(
    val id: Int?,
    val name: String?,
    val questionDTOs: List<QuestionDTOs>?,
)
