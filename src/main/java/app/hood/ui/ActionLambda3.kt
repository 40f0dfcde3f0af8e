package app.hood.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A picked value's handler in the shape the date picker's tap builds it (beside [ActionLambda] and
 * [ActionLambda2]): kind 4 runs the suspending [action] with the picked value on the main thread.
 * [flag] is the tap's own flag, kept as given.
 */
class ActionLambda3(val action: Function2<*, *, *>, val flag: Boolean, val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            4 -> {
                val block = action as suspend (Any?) -> Any?
                CoroutineScope(Dispatchers.Main.immediate).launch { block(value) }
            }
        }
        return Unit
    }
}
