package consent

/** Text helpers of the consent texts. */
object BaseConsentTextProvider {
    /** The paragraphs joined by an empty line. */
    @JvmStatic
    fun joinParagraphs(paragraphs: List<String>): String = paragraphs.joinToString("\n\n")

    /** [text] with each "{[placeholder]}" replaced by [value]; null when [text] is null. */
    @JvmStatic
    fun replacePlaceholder(text: String?, placeholder: String, value: String): String? =
        text?.replace("{$placeholder}", value)
}
