package headers

/** The header of a list section: its [title]. */
data class SectionHeader(val title: String)
