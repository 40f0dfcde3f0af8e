package commands

/** A command being entered: its text. */
data class CommandState(val value: String?)
