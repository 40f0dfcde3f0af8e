package app.herobar

/** The hero bar's time status text (time left, end time ...), and the text read out for it. */
data class TimeStatusText(
    val text: String = "",
    val contentDescription: String = text,
)
