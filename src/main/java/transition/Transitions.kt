// Stands in for Compose's Transition internals, which the library keeps internal; the merged lambda app.ui.SwitchLambda names it here.

package transition

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope

/** A size animation spec. */
typealias FiniteSpec = FiniteAnimationSpec<IntSize>

/** The default specs. */
object Specs {
    /** A spring ([mask] says which arguments take their defaults). */
    fun spring(dampingRatio: Float, visibilityThreshold: IntSize?, mask: Int): FiniteSpec =
        androidx.compose.animation.core.spring(
            dampingRatio = if (mask and 1 != 0) androidx.compose.animation.core.Spring.DampingRatioNoBouncy else dampingRatio,
            visibilityThreshold = visibilityThreshold ?: IntSize(1, 1)
        )
}

/** The segment a transition runs: from its initial to its target state. */
class TransitionSegment(private val initial: Any?, private val target: Any?) {
    fun initialState(): Any? = initial
    fun targetState(): Any? = target
}

/** An item a transition runs. */
class TransitionItem

/** An animation of a transition. */
class TransitionAnimation

/** An animation added to a transition only while used. */
class DeferredAnimation

/** The items of the running transitions; active while it holds any. */
class TransitionRegistry {
    val items = mutableListOf<TransitionItem>()
    val activeState: MutableState<Boolean> = mutableStateOf(false)
}

/** A transition that can be seeked: its child transitions and animations. */
class SeekableTransition {
    val children = mutableListOf<SeekableTransition>()
    val animations = mutableListOf<TransitionAnimation>()
    val deferred = mutableListOf<Any?>()
    var started: Boolean = false
}

/** Starts [transition]. */
class TransitionStartTask(private val transition: SeekableTransition, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        transition.started = true
    }
}
