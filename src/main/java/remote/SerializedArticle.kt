package remote

import content.ArticleSection
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One article as the content service's article query projects it (app/articles/ArticleRepository.kt):
 * its id, name, localized header, the labels of the device types and projects it is for, and its
 * sections in order.
 */
@Serializable
data class SerializedArticle(
    @SerialName("_id") val id: String,
    val name: String? = null,
    val articleHeader: String? = null,
    val deviceTypes: List<String>? = null,
    val projects: List<String>? = null,
    @SerialName("section") val sections: List<ArticleSection>? = null,
)
