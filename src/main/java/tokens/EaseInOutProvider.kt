package tokens

import androidx.compose.animation.core.TweenSpec

/** The theme's motion curve for in-and-out movement: a tween of the given duration (milliseconds). */
interface EaseInOutProvider {
    fun easeInOut(durationMillis: Float): TweenSpec<Float>
}
