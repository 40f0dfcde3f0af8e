package app.links

/** A link as a screen shows it: its visible [text] and the [url] it opens (null: plain text). */
data class ParsedLink(val text: String, val url: String?)

/** Reads a link written as `[text](url)`; any other text is shown as it is and opens nothing. */
object LinkParser {
    private val markdownLink = Regex("""\[([^\]]*)]\(([^)]*)\)""")

    fun parse(link: String?): ParsedLink {
        val source = link.orEmpty()
        val match = markdownLink.find(source) ?: return ParsedLink(source, null)
        return ParsedLink(match.groupValues[1], match.groupValues[2].ifEmpty { null })
    }
}
