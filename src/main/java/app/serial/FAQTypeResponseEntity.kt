/*
 * Serializable FAQ type between the top-level list and its categories, with a nullable id, type
 * code, name and category list.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.faq.repo.entity.FAQTypeResponseEntity")
data class FAQTypeResponseEntity(
    val id: Int?,
    val type: String?,
    val name: String?,
    val categoryDTOs: List<FAQResponseEntity>?,
)
