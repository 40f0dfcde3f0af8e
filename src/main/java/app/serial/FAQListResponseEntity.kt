/*
 * Serializable top-level FAQ payload holding a nullable tenant name and a nullable list of FAQ
 * types.
 */
package app.serial

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.common.faq.repo.entity.FAQListResponseEntity")
data class FAQListResponseEntity(
    val tenantName: String?,
    val typeDTOs: List<FAQTypeResponseEntity>?,
)
