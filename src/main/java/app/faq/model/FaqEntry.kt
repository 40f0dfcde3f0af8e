package app.faq.model

/** One FAQ entry: its heading, body and footnote (empty when it has none). */
data class FaqEntry(private val headingText: String, private val bodyText: String, private val footnoteText: String = "") {
    fun heading(): String = headingText

    fun body(): String = bodyText

    fun footnote(): String = footnoteText
}
