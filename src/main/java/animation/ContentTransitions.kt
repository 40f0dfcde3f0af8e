// Stands in for Compose's AnimatedContent internals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package animation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize

/** The z-index of an animated item. */
class ZIndexState(var value: Float = 0f) {
    fun floatValue(): Float = value
}

/** An item of an animated list: its z-index. */
class AnimatedItem(val zIndexState: ZIndexState = ZIndexState())

/** The sizes each target state of an animated content measured at. */
class TargetSizeMap {
    private val sizes = HashMap<Any?, MutableState<IntSize>>()

    fun lookup(state: Any?): Any? = sizes[state]

    fun put(state: Any?, size: IntSize) {
        sizes.getOrPut(state) { mutableStateOf(size) }.value = size
    }
}

/** The scope of an animated content: the sizes of its targets. */
class ContentTransitionScope(val targetSizeMap: TargetSizeMap = TargetSizeMap())

/** How an animated content's size changes between two states. */
class SizeTransformSpec(val sizeAnimationSpec: (IntSize, IntSize) -> Any?)

/** An animated content's size transform, as its state holds it. */
class ContentTransformHolder(val sizeTransformState: State<Any?> = mutableStateOf(null))
