package environments

/** A environment offered in a picker, by its [name]. */
data class EnvironmentChoice(val name: String)
