package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/**
 * A coroutine block that snaps a wheel picker to the nearest item after a fling.
 *
 * The offset is animated with the fling velocity to the decay target rounded to an item,
 * then the item at that position is reported and the offset is reset.
 *
 * @param offsetAnimatable Animatable float representing the vertical offset of the picker.
 * @param velocity Fling velocity used as the initial velocity of the animation.
 * @param items List of selectable items associated with the picker.
 * @param selected Currently selected item.
 * @param itemHeightPx Height of each item in the picker in pixels.
 * @param onValueChange Callback invoked when a new item is selected during snapping.
 */
class SnapToItemLambda(
    private val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    private val velocity: Float,
    private val items: List<Any?>,
    private val selected: Any?,
    private val itemHeightPx: Float,
    private val onValueChange: (Int, Any?) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val decay = exponentialDecay<Float>()
        // Offsets are rounded to the nearest multiple of the item height. For example, 220px with
        // 150px items gives 150px.
        val snapToItem: (Float) -> Float = { value -> (value / itemHeightPx).roundToInt() * itemHeightPx }
        val target = decay.calculateTargetValue(offsetAnimatable.value, velocity)
        val result = offsetAnimatable.animateTo(snapToItem(target), initialVelocity = velocity)

        // The settled value may differ from the target when the bounds stop the animation.
        val offsetPx = result.endState.value
        val index = selectedIndexForOffset(items, selected, offsetPx, itemHeightPx)
        val value = items.getOrNull(index)

        // The offset is reset only after a real item is reported. When there is no item, it stays
        // where it stopped.
        if (value != null) {
            onValueChange(index, value)
            offsetAnimatable.snapTo(0.0f)
        }
    }
}
