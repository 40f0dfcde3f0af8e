package article

/**
 * One section of an article: its [type], its [content] and the space above it ([topPadding], in dp).
 */
data class ArticleSection(
    val type: ArticleSectionType,
    val content: Content,
    val topPadding: Int = 0
) {
    /**
     * What the section shows: its [text] (for a video, the link to it) and, for list items,
     * whether a bullet goes before the text.
     */
    data class Content(
        val text: String = "",
        val showBullet: Boolean = false
    )
}
