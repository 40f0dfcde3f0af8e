/*
 * Lays out children in wrapping rows: each child is measured without a minimum width and appended
 * to the current row while it fits within the maximum width, otherwise it starts a new row. The
 * layout takes the widest row's width and the summed row heights plus vertical gaps, both clamped
 * to the constraints. It then places the rows top to bottom, shifting each by the horizontal
 * alignment.
 */
package app.progress

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

class FlowMeasurePolicy(
    val horizontalSpacing: Dp,
    val verticalSpacing: Dp,
    val alignment: Alignment.Horizontal
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val horizontalSpacingPx = horizontalSpacing.roundToPx()
        val verticalSpacingPx = verticalSpacing.roundToPx()
        val rows = ArrayList<LayoutRow>()
        // Dropping minWidth lets a child be narrower than the parent's minimum, while maxWidth
        // still bounds it.
        val looseConstraints = constraints.copy(minWidth = 0)

        // Children are placed left to right and wrap into a new row when the current one is full
        for (measurable in measurables) {
            val lastRow = rows.lastOrNull()
            val placeable = measurable.measure(looseConstraints)
            // With maxWidth 100 and spacing 8, widths 40, 40 and 30 give rows of 88 (40+8+40) and
            // 30, because 88+8+30 exceeds 100. The first child always opens a row, and a row's
            // width never includes a trailing gap.
            if (lastRow != null && lastRow.width + horizontalSpacingPx + placeable.width <= constraints.maxWidth) {
                lastRow.placeables.add(placeable)
                lastRow.width = placeable.width + horizontalSpacingPx + lastRow.width
                lastRow.height = Math.max(lastRow.height, placeable.height)
            } else {
                rows.add(LayoutRow(mutableListOf(placeable), placeable.width, placeable.height))
            }
        }

        val maxRowWidth = rows.iterator().let { iter ->
            if (!iter.hasNext()) null else {
                var max = iter.next().width
                while (iter.hasNext()) {
                    val next = iter.next().width
                    if (max.compareTo(next) < 0) max = next
                }
                max
            }
        }?.toInt() ?: 0

        var totalHeight = 0
        for (row in rows) {
            totalHeight += row.height
        }

        // Gaps go only between rows, so a single row adds none. With no rows, the max stops the
        // count of -1 from making the height negative.
        val finalHeight = totalHeight + Math.max((rows.size - 1) * verticalSpacingPx, 0)

        val constrainedWidth = maxRowWidth.coerceIn(constraints.minWidth, constraints.maxWidth)
        val constrainedHeight = finalHeight.coerceIn(constraints.minHeight, constraints.maxHeight)

        return layout(constrainedWidth, constrainedHeight, emptyMap()) {
            var y = 0
            for (row in rows) {
                // Alignment is computed left to right, and placeRelative mirrors the positions in
                // right-to-left layouts.
                var x = alignment.align(row.width, constrainedWidth, LayoutDirection.Ltr)
                for (placeable in row.placeables) {
                    placeable.placeRelative(x, y)
                    x += placeable.width + horizontalSpacingPx
                }
                y += row.height + verticalSpacingPx
            }
        }
    }
}
