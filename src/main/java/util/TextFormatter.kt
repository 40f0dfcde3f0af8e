package util

/**
 * Splits text into the paragraphs shown one text block each.
 */
object TextFormatter {
    /** The non-blank lines of [text], trimmed, in order; none for a null or blank text. */
    @JvmStatic
    fun splitParagraphs(text: String?): List<String> =
        text.orEmpty().lines().map { it.trim() }.filter { it.isNotEmpty() }
}
