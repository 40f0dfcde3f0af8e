/*
 * Enter-transition factory for animated navigation. Each time a transition starts, it reads a
 * shared boolean ref and picks a 400 ms horizontal or vertical slide, both with SlideOffset(15).
 * The ref is read on every call, so whatever writes it before a transition starts decides that
 * transition's direction.
 */
package app.coroutine4

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.navigation.NavBackStackEntry
import app.animation.SlideOffset
import kotlin.jvm.internal.Ref

/** Enter transition: horizontal slide while the flag is set, vertical slide otherwise. */
class SlideTransitionSpec(
    val isForward: Ref.BooleanRef,
    val variant: Int,
) : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {

    override fun invoke(animatedContentScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        // Variant 0 and every other variant choose between the same pair of slides.
        return when (variant) {
            // For example, element true gives slideInHorizontally and false gives
            // slideInVertically.
            0 -> if (isForward.element) {
                slideInHorizontally(tween(400), SlideOffset(15))
            } else {
                slideInVertically(tween(400), SlideOffset(15))
            }
            else -> if (isForward.element) {
                slideInHorizontally(tween(400), SlideOffset(15))
            } else {
                slideInVertically(tween(400), SlideOffset(15))
            }
        }
    }
}
