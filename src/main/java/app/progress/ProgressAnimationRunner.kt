/*
 * Drives a caller-owned Animatable to the given progress value with a linear tween that starts
 * after the given delay.
 */
package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

class ProgressAnimationRunner(private val animatable: Animatable<Float, AnimationVector1D>, private val progress: Float, private val duration: Int, private val delay: Int) {
    suspend fun animate() {
        // Suspends until the tween ends; cancelling the caller's coroutine stops the animation
        // midway.
        animatable.animateTo(progress, TweenSpec(durationMillis = duration, delay = delay, easing = LinearEasing))
    }
}
