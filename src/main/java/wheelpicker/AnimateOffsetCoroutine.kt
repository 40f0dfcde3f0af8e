/*
 * Moves the animatable's value by delta at once, with no animation, by snapping it to value plus
 * delta.
 */
package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.AnimateOffsetCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    delta: Float,
) {
    animatable.snapTo(animatable.value.plus(delta))
}
