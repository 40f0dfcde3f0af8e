package app.listcontent

/** The subtitle of a list row. */
data class SubtitleText(val text: String)
