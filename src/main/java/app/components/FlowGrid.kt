/*
 * Wraps Compose's FlowRow so callers pass two spacings and an alignment instead of building
 * Arrangements themselves. Items keep their order and move to a new row when the width runs out.
 */
package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Items laid out in rows that wrap: [horizontalSpacing] between items, [verticalSpacing] between rows, rows aligned by [horizontalAlignment]. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowGrid(
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
    content: @Composable () -> Unit,
) {
    // A spacedBy that is given an alignment both inserts the gap between items and positions a row
    // narrower than the available width; with Alignment.End, for example, a short last row sits
    // against the right edge.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, horizontalAlignment),
        verticalArrangement = Arrangement.spacedBy(verticalSpacing),
    ) {
        content()
    }
}
