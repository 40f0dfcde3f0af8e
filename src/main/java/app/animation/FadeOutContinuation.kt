/*
 * Animates the slider toward 0 when enabled and toward 50 otherwise, suspending until the
 * animation ends. Unlike the fade-in, it calls nothing afterward.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class FadeOutContinuation(
    private val slider: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val animationSpec: AnimationSpec<Float>,
) {
    suspend fun run() {
        val targetAlpha = if (enabled) 0f else 50f
        slider.animateTo(targetAlpha, animationSpec)
    }
}
