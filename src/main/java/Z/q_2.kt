package Z

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.IntOffset

/**
 * The scope of an AnimatedContent transition: its transition [a] and the alignment of its
 * contents [b] (top start when null). As the transition scope the transition specs get, it goes
 * from the transition's initial to its target state; contents slide by their full width or height.
 */
class q_2(@JvmField val a: Transition<*>, @JvmField var b: Alignment?) : AnimatedContentTransitionScope<Any?> {
    override val initialState: Any? get() = a.segment.initialState
    override val targetState: Any? get() = a.segment.targetState

    override val contentAlignment: Alignment get() = b ?: Alignment.TopStart

    override fun ContentTransform.using(sizeTransform: SizeTransform?): ContentTransform =
        ContentTransform(targetContentEnter, initialContentExit, targetContentZIndex, sizeTransform)

    override fun slideIntoContainer(
        towards: SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
        initialOffset: (offsetForFullSlide: Int) -> Int,
    ): EnterTransition = when (towards) {
        SlideDirection.Left, SlideDirection.Start -> slideInHorizontally(animationSpec) { initialOffset(it) }
        SlideDirection.Right, SlideDirection.End -> slideInHorizontally(animationSpec) { -initialOffset(it) }
        SlideDirection.Up -> slideInVertically(animationSpec) { initialOffset(it) }
        SlideDirection.Down -> slideInVertically(animationSpec) { -initialOffset(it) }
        else -> EnterTransition.None
    }

    override fun slideOutOfContainer(
        towards: SlideDirection,
        animationSpec: FiniteAnimationSpec<IntOffset>,
        targetOffset: (offsetForFullSlide: Int) -> Int,
    ): ExitTransition = when (towards) {
        SlideDirection.Left, SlideDirection.Start -> slideOutHorizontally(animationSpec) { -targetOffset(it) }
        SlideDirection.Right, SlideDirection.End -> slideOutHorizontally(animationSpec) { targetOffset(it) }
        SlideDirection.Up -> slideOutVertically(animationSpec) { -targetOffset(it) }
        SlideDirection.Down -> slideOutVertically(animationSpec) { targetOffset(it) }
        else -> ExitTransition.None
    }
}
