/*
 * Provides two-argument callbacks that write a pair of shared MutableStates according to kind and
 * always return Unit. The lifecycle kind reacts only to resume events, the drag kind adds vertical
 * movement to a running total, and the remaining kinds store two integers.
 */
package app.actions

import androidx.lifecycle.Lifecycle
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange as DragChange

class ValueSetter(
    val stateA: MutableState<Any?>,
    val stateB: MutableState<Any?>,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(a: Any?, b: Any?): Any? {
        when (kind) {
            // Only ON_RESUME changes anything, setting the first state true and the second false;
            // the first argument is ignored.
            0 -> {
                val event = b as Lifecycle.Event
                if (event == Lifecycle.Event.ON_RESUME) {
                    stateA.value = true
                    stateB.value = false
                }
                return Unit
            }
            1 -> {
                val change = a as DragChange
                val dy = b as Float
                // The change is consumed on every call, even when the movement is too small to
                // count.
                change.consume()
                // Only movement above 1 counts, so 1 itself or any negative value is ignored; with
                // a stored total of 10f and dy of 3f, the total becomes 13f and the first state is
                // set true.
                if (dy > 1f) {
                    stateA.value = true
                    val c = stateB.value as Number
                    stateB.value = c.toFloat() + dy
                }
                return Unit
            }
            // This kind and the default behave the same, storing the first Int in the first state
            // and the second Int in the second.
            2 -> {
                val x = a as Int
                val y = b as Int
                stateA.value = x
                stateB.value = y
                return Unit
            }
            else -> {
                val x = a as Int
                val y = b as Int
                stateA.value = x
                stateB.value = y
                return Unit
            }
        }
    }
}
