package app.support

/** The appliance has taken a command that was written to it. */
object CommandSucceeded

/** A command written to the appliance failed, with the [message] of the failure (null when none). */
data class CommandFailed(val message: String?)
