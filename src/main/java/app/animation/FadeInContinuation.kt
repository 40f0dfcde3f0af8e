/*
 * Animates the slider toward 1 when enabled and toward 0 otherwise. onComplete runs only after
 * animateTo returns normally, so a cancelled animation skips it.
 */
package app.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class FadeInContinuation(
    private val slider: Animatable<Float, AnimationVector1D>,
    private val enabled: Boolean,
    private val animationSpec: AnimationSpec<Float>,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val targetAlpha = if (enabled) 1f else 0f
        slider.animateTo(targetAlpha, animationSpec)
        onComplete.invoke()
    }
}
