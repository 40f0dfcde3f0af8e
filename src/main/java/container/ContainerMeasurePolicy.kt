package container

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import feedback.ui.SideSheetOffsetCalculator

/**
 * Lays its children out between a start and an end padding ([startPadding], [endPadding], in dp),
 * each child placed horizontally by [alignment] and at the top; the container is as wide as its
 * constraints allow and as tall as its tallest child.
 */
class ContainerMeasurePolicy(
    val clipToBackground: Boolean,
    val endPadding: Float,
    val startPadding: Float,
    val alignment: Alignment.Horizontal,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val start = startPadding.dp.roundToPx()
        val end = endPadding.dp.roundToPx()
        val inner = constraints.offset(horizontal = -(start + end)).copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(inner) }
        val contentWidth = (placeables.maxOfOrNull { it.width } ?: 0) + start + end
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else contentWidth.coerceAtLeast(constraints.minWidth)
        val height = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, constraints.maxHeight)
        val available = (width - start - end).coerceAtLeast(0)
        return layout(width, height) {
            placeables.forEach { placeable ->
                placeable.placeRelative(start + alignment.align(placeable.width, available, layoutDirection), 0)
            }
        }
    }
}

/** Composes SideSheetOffsetCalculator.LayoutContainer again with the arguments it was first called with. */
class ContainerRestart(
    val modifier: Modifier,
    val startPadding: Float,
    val endPadding: Float,
    val clipToBackground: Boolean,
    val alignment: Alignment.Horizontal,
    val content: ComposableLambda,
    val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SideSheetOffsetCalculator.LayoutContainer(
            modifier, startPadding, endPadding, clipToBackground, alignment, content, composer,
            updateChangedFlags(changed or 1),
        )
    }
}
