package app.overview

/**
 * What the robot overview's status card shows in place of its own state: [title], [messages],
 * whether it reads as an error ([isError]) and whether help is offered ([showHelp], on [helpTopic]).
 */
data class StatusOverride(
    val title: String? = null,
    val messages: List<String>? = null,
    val isError: Boolean = false,
    val showHelp: Boolean? = null,
    val helpTopic: String? = null,
)
