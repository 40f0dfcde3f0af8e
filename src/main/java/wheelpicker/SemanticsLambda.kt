package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.setProgress
import androidx.compose.ui.semantics.stateDescription
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Sets the accessibility semantics of a wheel picker.
 *
 * - Pads the items with nulls to at least five entries, centered
 * - Exposes the current position as progress with a set-progress action
 * - Sets the state description from the label of the item at [selectedIndex]
 *
 * @param items The list of items shown in the wheel.
 * @param selected The currently selected item, if any.
 * @param offsetAnimatable An animatable representing the vertical scroll offset of the picker.
 * @param itemHeightPx The height of each item in pixels.
 * @param labels The list whose item at [selectedIndex] is described.
 * @param selectedIndex The index of the described item in the [labels] list.
 * @param onValueChange Callback invoked with the new index and value when the selection changes.
 * @param labelOf Optional label provider; [fallbackLabelOf] is used when it is missing or returns null.
 * @param fallbackLabelOf Label provider used when [labelOf] gives no label.
 */
class SemanticsLambda(
    val items: List<Any?>,
    val selected: Any?,
    val offsetAnimatable: Animatable<Float, AnimationVector1D>,
    val itemHeightPx: Float,
    val labels: List<Any?>,
    val selectedIndex: Int,
    val onValueChange: (Int, Any?) -> Unit,
    val labelOf: ((Any?) -> String?)?,
    val fallbackLabelOf: (Any?) -> String,
) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        val items = items
        // Short lists are centred in at least five slots. For example, 2 items give 1 leading and
        // 2 trailing nulls, and 0 items give 2 and 3.
        val paddedItems = if (items.size < 5) {
            val leading = max((5 - items.size) / 2, 0)
            val trailing = max(5 - items.size - leading, 0)
            List<Any?>(leading) { null } + items.map { it } + List<Any?>(trailing) { null }
        } else {
            items
        }
        val index = selectedIndexForOffset(paddedItems, selected, offsetAnimatable.value, itemHeightPx)
        // The progress value is treated as a slot index in the padded list. Null padding slots are
        // rejected.
        semantics.setProgress { targetValue ->
            val newIndex = targetValue.roundToInt()
            val item = paddedItems.getOrNull(newIndex)
            // Moving to the slot that is already current reports no change but still succeeds.
            if (item != null && newIndex != index) {
                // indexOf finds the first equal element, so duplicate items map to the first
                // match.
                onValueChange(items.indexOf(item), item)
            }
            item != null
        }
        semantics.progressBarRangeInfo = ProgressBarRangeInfo(
            index.toFloat(),
            0f..(paddedItems.size - 1).toFloat(),
            paddedItems.size,
        )
        // This label comes from labels at selectedIndex and does not follow the scroll offset.
        val label = labels.getOrNull(selectedIndex)?.let { labelOf?.invoke(it) ?: fallbackLabelOf(it) }
        semantics.stateDescription = label ?: ""
    }
}
