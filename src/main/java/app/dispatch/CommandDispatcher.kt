package app.dispatch

import app.commands.WellbeingCommand
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Hands the wellbeing commands of the screens on to whoever collects [commands] (the device repository). */
class CommandDispatcher {
    private val pending = MutableSharedFlow<WellbeingCommand>(extraBufferCapacity = 16)

    val commands: SharedFlow<WellbeingCommand> = pending.asSharedFlow()

    /** Queues [command]; false when the buffer is full. */
    fun send(command: WellbeingCommand): Boolean = pending.tryEmit(command)
}
