package texts

/**
 * [text] in the form a screen reader reads out: markup tags dropped and every run of white space
 * (line breaks included) read as one space.
 */
fun toAccessibleText(text: String): String =
    text.replace(Regex("<[^>]*>"), " ").replace(Regex("\\s+"), " ").trim()
