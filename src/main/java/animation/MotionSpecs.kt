package animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.SpringSpec

/** The animation of a float value in a motion scheme. */
typealias MotionSpec = FiniteAnimationSpec<Float>

/** A spring animation of a float value (damping ratio, stiffness, visibility threshold). */
typealias SpringMotion = SpringSpec<Float>

/** Hands out the animation spec for a motion token ([get]). */
interface SpecProvider {
    fun get(i: Int): MotionSpec
}
