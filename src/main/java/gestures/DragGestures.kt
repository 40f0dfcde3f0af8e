// Stands in for Compose foundation's draggable internals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package gestures

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** The axis a drag runs along. */
typealias Axis = androidx.compose.foundation.gestures.Orientation

/** The scope a drag moves in. */
typealias DragScope = androidx.compose.foundation.gestures.DragScope

/** The defaults of the drag gestures. */
object DragDefaults {
    val marker: Any = Unit
}

/** A drag moved by [delta] (a packed offset). */
class DragDelta(val delta: Long)

/** A drag ended at [velocity] (a packed velocity). */
class DragStopped(val velocity: Long)

/** The events a drag node sends on. */
class DragEvents {
    private val sent = ArrayDeque<Any>()

    fun offer(event: Any): Boolean = sent.add(event)

    fun poll(): Any? = sent.removeFirstOrNull()
}

/** A draggable node: where its events go. */
class DragNode(val events: DragEvents? = DragEvents()) : Modifier.Node(), CompositionLocalConsumerModifierNode

/** A scrolling drag node: its direction and axis. */
class ScrollDragNode(val reverseDirection: Boolean, val orientation: Axis)

/** A drag waiting for its turn. */
class PendingRequest

/** The drags waiting for their turn. */
class RequestHolder {
    val requests = mutableListOf<PendingRequest>()
}
