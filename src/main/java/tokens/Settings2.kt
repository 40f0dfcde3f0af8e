package tokens

import androidx.compose.animation.core.TweenSpec

/** The theme's motion curve for outgoing movement: a tween of the given duration (milliseconds). */
interface Settings2 {
    fun easeOut(durationMillis: Float): TweenSpec<Float>
}
