/*
 * Draws a vertical wheel that shows the chosen item and its two neighbours between two dividers,
 * and reports a new choice when a drag ends. WheelPicker keeps the drag distance in an Animatable
 * whose bounds stop it at the first and last item. indexAtOffset turns that distance and the index
 * of value into the shown index, and the remainder slides the labels between steps. A measure
 * policy stacks divider, labels and divider, and shares the widest width with the dividers through
 * state.
 */
package wheelpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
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
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import designsystem.AppText
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import theme.AppTheme

/**
 * Half of this (60.dp) is one item step, and a sixth (20.dp) goes into the vertical padding.
 */
val wheelHeight = 120.dp
val lineThickness = 2.dp

/**
 * One divider goes above the labels and one below them, at the width the measure policy found.
 */
@Composable
fun divider(
    modifier: Modifier,
    width: Dp,
    color: Color,
) {
    Box(
        modifier = modifier
            .width(width)
            .height(lineThickness)
            .background(
                color = color,
                shape = RectangleShape
            )
    )
}

@Composable
fun text(
    modifier: Modifier,
    text: String,
    style: TextStyle,
    color: Color,
) {
    AppText(
        modifier.pointerInput(Unit) {},
        text,
        TextAlign.Center,
        style,
        color,
    )
}

@Composable
fun <T> WheelPicker(
    modifier: Modifier,
    labelOf: (T) -> String = { it.toString() },
    value: T,
    onValueChange: (T, Int) -> Unit,
    dividerColor: Color,
    list: List<T>,
    itemsContentDescription: List<String> = emptyList(),
    showFallbackLabels: Boolean = false,
    fallbackLabelOf: ((T) -> String)? = null,
    enabled: Boolean = true,
) {
    val itemPadding = 16.dp
    val distanceToScroll = 2
    // A drag of 60.dp, converted to pixels, moves the shown index by one.
    val itemOffset = wheelHeight / distanceToScroll
    val itemOffsetPx = with(LocalDensity.current) { itemOffset.toPx() }
    // This works out to 2 * 16.dp + 20.dp = 52.dp of padding above and below the dividers. The
    // neighbour labels, 60.dp from the centre, show in that space until clipToBounds cuts them.
    val eachItemHeight = distanceToScroll * itemPadding + wheelHeight / 6
    val scope = rememberCoroutineScope()

    val animatable = remember { Animatable(0f) }
    val valueIndex = list.indexOf(value)
    // Dragging is limited so that neither the first nor the last item can be passed
    val (upItemOffset, downItemOffset) = remember(value, list) {
        -(list.lastIndex - valueIndex) * itemOffsetPx to valueIndex * itemOffsetPx
    }
    // Take five items, value at index 1 and 60 px steps: the bounds are -180 to 60, so a drag
    // reaches index 4 one way and index 0 the other. An empty list gives 0 and -itemOffsetPx,
    // where the lower bound is above the upper. Any exception updateBounds throws is dropped.
    runCatching { animatable.updateBounds(upItemOffset, downItemOffset) }

    // Kotlin's % keeps the sign, so with 60 px steps an offset of 75 gives 15 and -75 gives -15.
    val itemScrollOffset = animatable.value % itemOffsetPx
    // Reading animatable.value here makes the picker recompose on every drag frame.
    val currentIndex = indexAtOffset(list, value, animatable.value, itemOffsetPx)
    // Width of the widest child, written by the measure policy and used by the dividers
    val dividerWidth = remember { mutableStateOf(0.dp) }
    val disabledAlpha by animateFloatAsState(
        targetValue = 0.2f,
        animationSpec = tween(durationMillis = 700, easing = LinearEasing),
        label = "",
    )

    // snapTo keeps the offset inside the bounds set above, so dragging stops at the end items.
    val draggableState = rememberDraggableState { delta ->
        scope.launch { animatable.snapTo(animatable.value + delta) }
    }

    val wheelModifier = modifier
        .clipToBounds()
        .alpha(if (enabled) ContentAlpha.high else disabledAlpha)
        .draggable(
            state = draggableState,
            orientation = Orientation.Vertical,
            enabled = enabled,
            onDragStopped = {
                scope.launch {
                    // Nothing is reported for an empty list, because getOrNull(0) is null. After
                    // the reset to 0, the wheel shows the caller's value again. It stays on the
                    // new item only if the caller passes that item back as value.
                    val index = indexAtOffset(list, value, animatable.value, itemOffsetPx)
                    list.getOrNull(index)?.let { onValueChange(it, index) }
                    animatable.snapTo(0f)
                }
            },
        )
        .padding(vertical = eachItemHeight)
        .then(
            if (showFallbackLabels) {
                // This replaces the semantics of the whole wheel, including those of the inner
                // label Box. The description is itemsContentDescription at the shown index, else
                // fallbackLabelOf, else labelOf.
                Modifier.clearAndSetSemantics {
                    list.getOrNull(currentIndex)?.let { item ->
                        contentDescription = itemsContentDescription.getOrNull(currentIndex)
                            ?: fallbackLabelOf?.invoke(item)
                            ?: labelOf(item)
                    }
                }
            } else {
                Modifier
            }
        )

    val measurePolicy = remember {
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints) }
            // This state is written during measure, so the dividers start at 0.dp and take the
            // measured width on the next pass.
            val width = placeables.maxOfOrNull { it.width } ?: 0
            dividerWidth.value = width.toDp()
            // Children are stacked top to bottom in content order, each centred across the width.
            layout(width, placeables.sumOf { it.height }) {
                var y = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative((width - placeable.width) / 2, y)
                    y += placeable.height
                }
            }
        }
    }

    Layout(
        content = {
            divider(
                modifier = Modifier,
                width = dividerWidth.value,
                color = dividerColor
            )

            Box(
                modifier = Modifier
                    .clearAndSetSemantics {
                        itemsContentDescription.getOrNull(currentIndex)?.let { contentDescription = it }
                    }
                    .padding(horizontal = 24.dp, vertical = itemPadding)
                    .offset { IntOffset(0, itemScrollOffset.roundToInt()) }
            ) {
                // Neighbours are shifted by itemOffset from the centre, and offset leaves layout
                // unchanged. So the Box's size comes from the selected label alone.
                val itemModifier = Modifier.align(Alignment.Center)

                // No label is drawn above index 0 or below the last index.
                if (currentIndex > 0) {
                    text(
                        modifier = itemModifier.offset(y = -itemOffset),
                        text = list.getOrNull(currentIndex - 1)?.let(labelOf) ?: "",
                        style = AppTheme.typography.wheelItem,
                        color = AppTheme.colors.wheelItem
                    )
                }

                text(
                    modifier = itemModifier,
                    text = list.getOrNull(currentIndex)?.let(labelOf) ?: "",
                    style = AppTheme.typography.wheelSelectedItem,
                    color = AppTheme.colors.wheelSelectedItem
                )

                if (currentIndex < list.lastIndex) {
                    text(
                        modifier = itemModifier.offset(y = itemOffset),
                        text = list.getOrNull(currentIndex + 1)?.let(labelOf) ?: "",
                        style = AppTheme.typography.wheelItem,
                        color = AppTheme.colors.wheelItem
                    )
                }
            }

            divider(
                modifier = Modifier,
                width = dividerWidth.value,
                color = dividerColor
            )
        },
        modifier = wheelModifier,
        measurePolicy = measurePolicy,
    )
}

/**
 * The shown index is the index of value minus the whole steps in offset, truncated toward zero and
 * clamped to 0..lastIndex. With value at 2 and 60 px steps, -130 gives 4, and 200 gives -1, which
 * is clamped to 0. An empty list yields 0.
 */
fun <T> indexAtOffset(items: List<T>, value: T, offset: Float, eachItemHeight: Float): Int =
    (items.indexOf(value) - (offset / eachItemHeight).toInt()).coerceAtMost(items.lastIndex)
        .coerceAtLeast(0)
