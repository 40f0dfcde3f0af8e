package article

/** The kind of one section of an article; it decides how the section is drawn. */
enum class ArticleSectionType {
    TITLE,
    SUBTITLE,
    PARAGRAPH,
    LIST_ITEM,
    DESCRIPTION,
    VIDEO,
    SPACER
}
