package Z

import androidx.compose.animation.core.Transition
import androidx.compose.ui.Alignment

/**
 * The scope of an AnimatedContent transition: its transition [a] and the alignment of its
 * contents [b] (top start when null); as a segment it goes from the transition's initial to its
 * target state. (compose-animation's AnimatedContentTransitionScope is sealed, so the scope the
 * transition specs get is this segment.)
 */
class q_2(@JvmField val a: Transition<*>, @JvmField var b: Alignment?) : Transition.Segment<Any?> {
    override val initialState: Any? get() = a.segment.initialState
    override val targetState: Any? get() = a.segment.targetState
}
