package Wu

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * The anchored swipe state as app.ui10.PelrovoMode drives it: [animationSpec] is the draggable
 * state that moves the offset, [state] holds the target of the running animation (null while none
 * runs), [settle] finishes a drag with its fling velocity and [animate] runs a block towards a
 * target under the drag lock. What settling does is the owner's ([onSettle]; nothing by default).
 */
class SettingsRepository(
    val animationSpec: DraggableState,
    val state: MutableState<Any?> = mutableStateOf(null),
    private val onSettle: suspend (Float) -> Unit = {},
) {
    /** Ends a drag that stopped with [velocity]. */
    suspend fun settle(velocity: Float) {
        onSettle(velocity)
    }

    /** Runs [block] with [target] as the animation target, holding the drag lock at [priority]. */
    suspend fun animate(target: Any?, priority: MutatePriority, block: suspend () -> Unit) {
        animationSpec.drag(priority) {
            state.value = target
            try {
                block()
            } finally {
                state.value = null
            }
        }
    }
}
