/*
 * Animates a caller-supplied Animatable from its current value to progress along a linear tween of
 * duration milliseconds, starting after delay milliseconds.
 */
package app.progress

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.TweenSpec

class ProgressAnimationRunnerCopy(private val animatable: Animatable<Float, AnimationVector1D>, private val progress: Float, private val duration: Int, private val delay: Int) {
    suspend fun animate() {
        // Returns only once the tween finishes or its coroutine is cancelled.
        animatable.animateTo(progress, TweenSpec(durationMillis = duration, delay = delay, easing = LinearEasing))
    }
}
