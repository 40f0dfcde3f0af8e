package welvevia

/** An option of an assisted-cooking program, by its node [name]. */
data class WelveViaOption(val name: String)
