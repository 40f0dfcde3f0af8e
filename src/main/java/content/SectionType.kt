package content

/**
 * The kinds of section an article of the content service is made of, by the `_type` each section
 * carries. The values are placeholders: no file gives them, so each is the constant's name.
 */
enum class SectionType(val value: String) {
    IMAGE("IMAGE"),
    YOUTUBE_URL("YOUTUBE_URL"),
    HEADLINE("HEADLINE"),
    SUBTITLE("SUBTITLE"),
    BODY("BODY"),
    SPACING("SPACING"),
}
