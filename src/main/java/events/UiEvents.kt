package events

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** The one-off events a screen's view model sends to it (saved, failed ...). */
class UiEvents {
    private val flow = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    /** The events, for the screen to collect. */
    val events: Flow<Any> = flow.asSharedFlow()

    /** Sends [event] to the screen. */
    fun send(event: Any) {
        flow.tryEmit(event)
    }
}
