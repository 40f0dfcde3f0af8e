package commands

/** One command call to an appliance: its JSON [body] (an object of the properties to set) and any extra request [headers]. */
data class CommandRequest(
    val body: Any?,
    val headers: Map<String, String>,
)
