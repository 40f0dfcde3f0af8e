package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine block that applies a delta to a wheel picker's offset.
 *
 * @property offsetAnimatable The animatable that controls the wheel picker's offset position
 * @property delta The amount to add to the current offset value
 */
class AnimateOffsetLambda(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val delta: Float,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The new offset is applied at once, without animation. Values outside the bounds are
        // clamped by the animatable.
        val target = offsetAnimatable.value + delta
        offsetAnimatable.snapTo(target)
    }
}
