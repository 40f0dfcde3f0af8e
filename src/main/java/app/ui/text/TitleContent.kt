package app.ui.text

/** A title: its [text] on at most [maxLines] lines, the [badge] after it where given, read out as [contentDescription]. */
data class TitleContent(
    val text: String,
    val maxLines: Int = Int.MAX_VALUE,
    val badge: String? = null,
    val contentDescription: String? = null,
)

/** What a screen reader reads for [text]: the text itself. */
fun contentDescriptionFor(text: String): String = text
