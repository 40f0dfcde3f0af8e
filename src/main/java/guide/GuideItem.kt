package guide

/** One item of a guide: its [title] and its [text]. */
data class GuideItem(val title: String, val text: String)
