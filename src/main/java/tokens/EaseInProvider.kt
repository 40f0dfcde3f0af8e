package tokens

import androidx.compose.animation.core.TweenSpec

/** The theme's motion curve for incoming movement: a tween of the given duration (milliseconds). */
interface EaseInProvider {
    fun easeIn(durationMillis: Float): TweenSpec<Float>
}
