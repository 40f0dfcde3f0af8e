package flags

/** A feature flag offered in a picker, by its [name]. */
data class FlagChoice(val name: String)
