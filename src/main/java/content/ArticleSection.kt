package content

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One section of an article as the content service projects it: its kind ([type], one of the
 * [SectionType] values), whether it shows as a bullet point, and its value (the image's or the
 * video's address, the localized text, or the spacing).
 */
@Serializable
data class ArticleSection(
    @SerialName("_type") val type: String,
    val bulletPoint: Boolean? = null,
    val value: String? = null,
)
