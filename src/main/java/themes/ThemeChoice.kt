package themes

/** A theme offered in a picker, by its [name]. */
data class ThemeChoice(val name: String)
