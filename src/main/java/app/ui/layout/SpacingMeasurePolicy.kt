/*
 * Measures every child once, splits the children greedily into rows that fit the available width,
 * and places the rows top to bottom. The layout's width comes from its widest row and its height
 * from the summed row heights plus the gaps between rows.
 */
package app.ui.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Lays children out in rows that wrap: [horizontalSpacing] dp between children of a row,
 * [verticalSpacing] dp between rows, each row placed by [horizontalAlignment].
 */
class SpacingMeasurePolicy(
    private val horizontalSpacing: Float,
    private val verticalSpacing: Float,
    private val horizontalAlignment: Alignment.Horizontal,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // The spacings arrive in dp and are rounded to whole pixels; e.g. 8 dp at density 2.5
        // gives 20 px.
        val hGap = (horizontalSpacing * density).roundToInt()
        val vGap = (verticalSpacing * density).roundToInt()
        // Zeroing the minimums lets each child keep its natural size instead of being stretched to
        // the parent's minimum.
        val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
        // With unbounded width, every child plus a gap fits, so all the children end up in a
        // single row.
        val maxWidth = if (constraints.hasBoundedWidth) constraints.maxWidth else placeables.sumOf { it.width + hGap }
        val rows = ArrayList<MutableList<androidx.compose.ui.layout.Placeable>>()
        var current = ArrayList<androidx.compose.ui.layout.Placeable>()
        var rowWidth = 0
        for (placeable in placeables) {
            val needed = if (current.isEmpty()) placeable.width else rowWidth + hGap + placeable.width
            // A child that does not fit starts a new row, but a row's first child stays even when
            // it is wider than maxWidth; e.g. with maxWidth 100, gap 10 and widths 40, 40, 30:
            // 40+10+40=90 fits, 90+10+30=130 breaks.
            if (current.isNotEmpty() && needed > maxWidth) {
                rows.add(current)
                current = ArrayList()
                rowWidth = 0
            }
            rowWidth = if (current.isEmpty()) placeable.width else rowWidth + hGap + placeable.width
            current.add(placeable)
        }
        if (current.isNotEmpty()) rows.add(current)
        val width = max(constraints.minWidth, rows.maxOfOrNull { row -> row.sumOf { it.width } + hGap * (row.size - 1) } ?: 0)
            .coerceAtMost(maxWidth)
        val height = max(constraints.minHeight, rows.sumOf { row -> row.maxOf { it.height } } + vGap * max(0, rows.size - 1))
        return layout(width, height) {
            var y = 0
            for (row in rows) {
                val used = row.sumOf { it.width } + hGap * (row.size - 1)
                // The offset is computed left to right, and placeRelative mirrors it in
                // right-to-left layouts.
                var x = horizontalAlignment.align(used, width, LayoutDirection.Ltr)
                for (placeable in row) {
                    placeable.placeRelative(x, y)
                    x += placeable.width + hGap
                }
                // Each row moves down by its tallest child, so shorter children sit at the top of
                // their row.
                y += row.maxOf { it.height } + vGap
            }
        }
    }
}
