package regions

/** A region offered in a picker, by its [name]. */
data class RegionChoice(val name: String)
