package servers

/** A server offered in a picker, by its [name]. */
data class ServerChoice(val name: String)
