/*
 * Settles the wheel after release: it projects where exponential decay from velocity would rest,
 * animates there snapped to a multiple of itemHeight, and, if an item sits at the final offset,
 * reports its index and item, then zeroes the offset.
 */
package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SnapToNearestItemCoroutine(
    animatable: Animatable<Float, AnimationVector1D>,
    velocity: Float,
    items: List<*>,
    count: Int,
    itemHeight: Float,
    onItemSelected: (Int, Any?) -> Unit,
) {
    val decaySpec = exponentialDecay<Float>()
    val snap = SnapOrOffsetFunction(1, itemHeight)

    // Where a fling would come to rest, snapped to the item grid.
    val projected = decaySpec.calculateTargetValue(animatable.value, velocity)

    // animateTo suspends until the animation ends, and endState.value is the offset it actually
    // reached.
    val target = animatable
        .animateTo(
            targetValue = snap.invoke(projected) as Float,
            initialVelocity = velocity
        )
        .endState.value

    val value = indexForOffset(items, count, target, itemHeight)

    val item = items
        .getOrNull(indexForOffset(items, count, target, itemHeight))

    // With no item at that index, the offset stays where the animation ended.
    item?.let {
        onItemSelected.invoke(value, item)
        animatable.snapTo(0f)
    }
}
