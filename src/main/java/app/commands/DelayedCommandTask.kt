package app.commands

import app.callbacks.CommandCallback
import app.logging6.BaseCommandHandler

/** A command sent later: [handler] sends it, then [onResult] and [callback] get the command. */
class DelayedCommandTask(
    private val callback: CommandCallback?,
    private val handler: BaseCommandHandler,
    private val command: Command,
    private val onResult: Function1<*, *>,
    private val extra: Any?,
) : Runnable {
    override fun run() {
        handler.sendCommand(command, true)
        @Suppress("UNCHECKED_CAST")
        (onResult as (Any?) -> Any?).invoke(command)
        callback?.invoke(command)
    }
}
