package app.about

/** One row of the about screen: its [title]. */
data class AboutEntry(val title: String)
