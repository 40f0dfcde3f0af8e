package app.text

/** The title text that a top bar shows, such as a household's name. */
data class TitleText(val text: String)
