/*
 * Renders a vertical wheel picker from a single Animatable offset: the item at the derived index
 * is drawn with one neighbour above and one below, shifted by the offset's remainder within an
 * item. Drag deltas snap the offset directly, and on release it animates to a whole multiple of
 * the item height. indexForOffset then turns the end offset into an index, which is reported
 * through onValueChange before the offset returns to zero. The offset bounds come from
 * selectedIndex and the list size, and the measure policy feeds the widest child's width back into
 * the divider width.
 */
package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.calculateTargetValue
import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.ui11.AppText
import kotlinx.coroutines.launch
import theme.AppTheme
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Half of this height is both the item pitch in pixels and the vertical spacing between drawn
 * items.
 */
val PickerHeight = 120.dp
val DividerHeight = 2.dp

/**
 * Wheel picker showing the selected item with its neighbours above and below.
 * The selection follows the vertical drag offset and snaps to an item when the drag stops.
 */
@Composable
fun <T> WheelPicker(
    modifier: Modifier,
    labelOf: (T) -> String = remember { { item: T -> item.toString() } },
    selectedIndex: Int,
    onValueChange: (Int, T) -> Unit,
    onAccessibilityDoubleTap: () -> Unit,
    dividerColor: Color,
    list: List<T>,
    enabled: Boolean,
    contentDescription: String,
) {
    val itemPadding = 16.dp
    val halfHeight = PickerHeight / 2
    // For example, at density 2 the 60.dp half height gives 120 px per item.
    val itemHeightPx = with(LocalDensity.current) { halfHeight.toPx() }
    val coroutineScope = rememberCoroutineScope()
    val offsetAnimatable = remember { Animatable(0f) }
    // Bounds keep the offset within the list: with 5 items, selectedIndex 1 and 120 px items,
    // lower is -(5-1-1)*120 = -360 and upper is 1*120 = 120, which map to indexes 4 and 0. An
    // empty list gives lower 120 and upper 0.
    val (lowerBound, upperBound) = remember(selectedIndex, list) {
        -(list.size - 1 - selectedIndex) * itemHeightPx to selectedIndex * itemHeightPx
    }
    // Any exception from updateBounds is swallowed, so composition goes on with whatever bounds
    // the Animatable already had.
    runCatching { offsetAnimatable.updateBounds(lowerBound, upperBound) }
    // Remaining offset inside the current item, used to shift the visible items
    val fraction = offsetAnimatable.value % itemHeightPx
    // A positive offset moves toward lower indexes; with 120 px items, an offset of 150 shows
    // selectedIndex - 1 and -150 shows selectedIndex + 1.
    val index = indexForOffset(list, selectedIndex, offsetAnimatable.value, itemHeightPx)
    // Written by the measure policy below, so the dividers are sized on the composition after a
    // measure.
    var dividerWidth by remember { mutableStateOf(0.dp) }
    val disabledAlpha by animateFloatAsState(0.2f, tween(700, easing = LinearEasing), label = "")
    // Each delta launches its own snap; snapTo clamps the result to the bounds set above.
    val draggableState = rememberDraggableState { delta ->
        coroutineScope.launch { offsetAnimatable.snapTo(offsetAnimatable.value + delta) }
    }
    // Clearing child semantics makes the whole picker a single accessibility node, so the item
    // texts are not read separately.
    val pickerModifier = modifier
        .clearAndSetSemantics {
            this.contentDescription = contentDescription
            // Reads the label at the derived index, so it tracks the offset during a drag rather
            // than only selectedIndex.
            stateDescription = list.getOrNull(index)?.let(labelOf) ?: ""
            // Returning true reports the click as handled.
            onClick {
                onAccessibilityDoubleTap()
                true
            }
        }
        .clipToBounds()
        .alpha(if (enabled) ContentAlpha.high else disabledAlpha)
        .draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            enabled = enabled,
            onDragStopped = { velocity ->
                coroutineScope.launch {
                    // The decay target is where a free fling would come to rest; rounding it to
                    // whole items means 170 px with 120 px items lands on 120.
                    val target = exponentialDecay<Float>().calculateTargetValue(offsetAnimatable.value, velocity)
                    val result = offsetAnimatable.animateTo(
                        (target / itemHeightPx).roundToInt() * itemHeightPx,
                        initialVelocity = velocity,
                    )
                    val newIndex = indexForOffset(list, selectedIndex, result.endState.value, itemHeightPx)
                    val item = list.getOrNull(newIndex)
                    // A null means no item at that index, including a null element, and then the
                    // offset is left where it stopped.
                    if (item != null) {
                        onValueChange(newIndex, item)
                        offsetAnimatable.snapTo(0f)
                    }
                }
            },
        )
        .padding(vertical = itemPadding * 2 + PickerHeight / 6)

    Layout(
        content = {
            // Top divider
            DrawDivider(Modifier, dividerWidth, dividerColor)

            Box(
                modifier = Modifier
                    .padding(vertical = itemPadding)
                    .offset { IntOffset(0, fraction.roundToInt()) },
                contentAlignment = Alignment.Center,
            ) {
                val itemModifier = Modifier.align(Alignment.Center)
                // The neighbours sit one item height away, since halfHeight equals itemHeightPx in
                // dp, and are skipped at the list ends.
                if (index > 0) {
                    DrawItem(
                        itemModifier.offset(y = -halfHeight),
                        list.getOrNull(index - 1)?.let(labelOf) ?: "",
                        AppTheme.typography.wheelItem,
                        AppTheme.colors.secondaryText,
                    )
                }
                DrawItem(
                    itemModifier,
                    list.getOrNull(index)?.let(labelOf) ?: "",
                    AppTheme.typography.wheelItemSelected,
                    AppTheme.colors.primaryText,
                )
                if (index < list.size - 1) {
                    DrawItem(
                        itemModifier.offset(y = halfHeight),
                        list.getOrNull(index + 1)?.let(labelOf) ?: "",
                        AppTheme.typography.wheelItem,
                        AppTheme.colors.secondaryText,
                    )
                }
            }

            // Bottom divider
            DrawDivider(Modifier, dividerWidth, dividerColor)
        },
        modifier = pickerModifier,
        measurePolicy = remember {
            // Each child is measured with the full incoming constraints; the layout height is the
            // sum of the child heights.
            MeasurePolicy { measurables, constraints ->
                val placeables = measurables.map { it.measure(constraints) }
                // With no children the width falls back to 0.
                val width = placeables.maxOfOrNull { it.width } ?: 0
                val height = placeables.sumOf { it.height }
                // Dividers take the width of the widest child
                dividerWidth = width.toDp()
                layout(width, height) {
                    // Children are stacked top to bottom in content order: top divider, item box,
                    // bottom divider.
                    var y = 0
                    placeables.forEach { placeable ->
                        placeable.placeRelative(0, y)
                        y += placeable.height
                    }
                }
            }
        },
    )
}

@Composable
fun DrawDivider(modifier: Modifier, width: Dp, color: Color) {
    // The width comes from the measured picker width, so it starts at 0.dp until the first
    // measure.
    Box(
        modifier = modifier
            .width(width)
            .height(DividerHeight)
            .background(color, RectangleShape)
    )
}

@Composable
fun DrawItem(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color,
) {
    // Each label is kept to one line and has a tap detector whose long-press handler does nothing.
    AppText(
        modifier = modifier.pointerInput(Unit) { detectTapGestures(onLongPress = { }) },
        text = text,
        textAlign = TextAlign.Center,
        style = style,
        color = color,
        maxLines = 1,
    )
}

/**
 * The offset divided by the item height is truncated toward zero, subtracted from selectedIndex,
 * then clamped to 0..size-1. For example, selectedIndex 2, offset -250, height 120: -250/120
 * truncates to -2, giving index 4 before clamping. An empty list gives 0.
 */
fun indexForOffset(list: List<*>, selectedIndex: Int, offset: Float, itemHeight: Float): Int =
    max(0, min(selectedIndex - (offset / itemHeight).toInt(), list.size - 1))
