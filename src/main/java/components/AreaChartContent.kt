/*
 * Draws a row of tappable bars. Each ChartPoint becomes an equal-width column whose bar height is
 * the point's share of the scale. A tap reports a selection or a clear, and the caller keeps the
 * selection and feeds it back as selectedIndex.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import chart.ChartPoint
import theme.AppTheme

/**
 * A bar chart of [points] scaled to [maxValue] (their largest value where null): tapping a bar
 * hands its position to [onSelect], tapping the selected one ([selectedIndex]) runs [onClear].
 */
@Composable
fun AreaChartContent(
    modifier: Modifier,
    points: List<*>,
    maxValue: Float?,
    selectedIndex: Int,
    onSelect: (Any?) -> Unit,
    onClear: () -> Unit,
) {
    // Entries of other types are dropped, so the indices given to onSelect count ChartPoints only.
    val bars = points.filterIsInstance<ChartPoint>()
    // A scale of zero or below becomes 1 so the division cannot fail; e.g. an empty list or
    // all-zero values give max 1.
    val max = (maxValue ?: bars.maxOfOrNull { it.value } ?: 0f).let { if (it > 0f) it else 1f }
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Bottom) {
        bars.forEachIndexed { index, bar ->
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickable { if (index == selectedIndex) onClear() else onSelect(index) },
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Negative values count as 0, and the share is held between 1% and 85% so every
                // bar stays visible and leaves room for its label; e.g. 3 of max 4 gives 0.75, 8
                // of 4 gives 0.85, 0 gives 0.01.
                val fraction = (bar.value.coerceAtLeast(0f) / max).coerceIn(0.01f, 0.85f)
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.6f)
                        .fillMaxHeight(fraction)
                        .background(if (index == selectedIndex) AppTheme.colors.textPrimary else AppTheme.colors.secondaryTextColor),
                )
                Text(bar.label)
            }
        }
    }
}
