package app.herobar

/** The hero bar's current program text, and the text read out for it. */
data class CurrentProgramText(
    val text: String = "",
    val contentDescription: String = text,
)
