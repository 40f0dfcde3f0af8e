package description

/** How a description text is shown. [Expandable]: shown shortened, opened in full on a tap. */
enum class DescriptionMode {
    Expandable
}
