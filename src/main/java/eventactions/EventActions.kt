// Written for the merged lambda app.ui.content.ComposeScreenLambda, with the members its kinds use.

package eventactions

import app.events.EventSink

/** A click that sends event [kind] to [events]. */
class EventAction(private val events: EventSink, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        events.send(kind)
        return Unit
    }
}

/** A pick of an item that sends event [kind] with the item to [events]. */
class EventItemAction(private val events: EventSink, val kind: Int) : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? {
        events.send(kind to item)
        return Unit
    }
}
