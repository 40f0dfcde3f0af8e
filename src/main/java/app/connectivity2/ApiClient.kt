package app.connectivity2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Carries the session events that the network and auth layers raise (a 401 asks for an
 * authentication check, a lost session asks for signed-out cleanup) to whoever collects [events].
 */
class ApiClient {
    private val flow = MutableSharedFlow<SessionEvent>(extraBufferCapacity = 16)

    val events: SharedFlow<SessionEvent> = flow.asSharedFlow()

    suspend fun send(event: SessionEvent) {
        flow.emit(event)
    }

    /** Hands [event] on without waiting (the form the screens' handlers call). */
    fun post(event: SessionEvent) {
        flow.tryEmit(event)
    }

    suspend fun handleEvent(event: SessionEvent) = send(event)

    suspend fun trackEvent(event: SessionEvent) = send(event)
}
