package service

import androidx.compose.runtime.State

/** Where a handler's events go (the screen's event channel); [send] does not suspend. */
fun interface EventSink {
    fun send(event: Any)
}

/** The handler of a session's events (app/callbacks/CallbackDispatcher kind 7): logs with [tag], sends the screen events. */
interface SessionHandler {
    val logger: Any?
    val tag: String

    fun events(): EventSink
}

/** The handler of the bluetooth service's callback (kind 8): logs each event and sends its command. */
interface BluetoothCallbackHandler {
    val logger: Any?
    val events: State<EventSink>
}
