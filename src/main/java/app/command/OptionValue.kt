package app.command

/** An option sent with a command, and its [value] (a delayed start in seconds, for the start command). */
data class OptionValue(val value: Any?)
