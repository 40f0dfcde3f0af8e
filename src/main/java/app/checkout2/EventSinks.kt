package app.checkout2

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * An outlet of one-off values: [emit] hands a value to the collectors of [events] without waiting
 * (a buffer of 64 values; the oldest is dropped when a collector falls that far behind).
 */
class EventSink<T> {
    private val flow = MutableSharedFlow<T>(extraBufferCapacity = 64, onBufferOverflow = kotlinx.coroutines.channels.BufferOverflow.DROP_OLDEST)

    val events: SharedFlow<T> = flow.asSharedFlow()

    fun emit(value: T) {
        flow.tryEmit(value)
    }
}

/** An outlet of a current value: [update] replaces the value that [state] holds. */
class StateSink<T>(initial: T) {
    private val flow = MutableStateFlow(initial)

    val state: StateFlow<T> = flow.asStateFlow()

    fun update(value: T) {
        flow.value = value
    }
}
