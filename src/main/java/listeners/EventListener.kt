package listeners

import events.Event

/** Receives the events of the component that it is registered with. */
interface EventListener {
    fun onEvent(event: Event?)
}
