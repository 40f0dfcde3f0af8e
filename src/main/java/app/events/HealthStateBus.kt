package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's event bus: components post events and others collect them. [current] is the one bus
 * of the process.
 */
class HealthStateBus {
    private val mutableEvents = MutableSharedFlow<Any>(extraBufferCapacity = 64)

    /** The events posted to the bus, from the moment of collection on. */
    val events: SharedFlow<Any> = mutableEvents.asSharedFlow()

    /** Posts [event]; false when the buffer is full and the event was dropped. */
    fun post(event: Any): Boolean = mutableEvents.tryEmit(event)

    companion object {
        @JvmStatic
        val current: HealthStateBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { HealthStateBus() }
    }
}
