package slots

/** A slot of a screen's content, read aloud by its [description]. */
data class ContentSlot(val description: String)
