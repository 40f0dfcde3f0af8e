/*
 * Rotates by another half turn on each run. The target is rotationState plus 180 degrees, read
 * once, so 90 animates toward 270, and each animation frame is passed to SliderValueHandler with
 * rotationState.
 */
package app.content

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableFloatState
import app.feed.ui.SliderValueHandler
import kotlinx.coroutines.CoroutineScope

class RotateAnimation(
    @JvmField val rotationAnimatable: Animatable<Float, AnimationVector1D>,
    @JvmField val rotationState: MutableFloatState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = rotationState.floatValue + 180f
        rotationAnimatable.animateTo(target, block = SliderValueHandler(rotationState, 3) as Animatable<Float, AnimationVector1D>.() -> Unit)
    }
}
