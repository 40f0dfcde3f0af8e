package shortcuts

/** The title above a shortcut section: its [text]. */
data class SectionTitle(val text: String)
