package mapper

import content.ArticleSection
import content.SectionType

/** One page of an article: the kind, value and bullet flag of its section, and the kind of the section before it (null on the first page). */
data class ArticlePage(
    val type: SectionType?,
    val value: String?,
    val bulletPoint: Boolean,
    val previousType: SectionType?,
)

/** Turns the sections of an article into its pages. */
class ArticleMapper {
    /** The page of [current], mapped together with the section before it ([previous], null on the first page). */
    fun mapMedia(previous: ArticleSection?, current: ArticleSection): ArticlePage =
        ArticlePage(
            type = typeOf(current),
            value = current.value,
            bulletPoint = current.bulletPoint == true,
            previousType = previous?.let { typeOf(it) },
        )

    private fun typeOf(section: ArticleSection): SectionType? =
        SectionType.entries.firstOrNull { it.value == section.type }
}
