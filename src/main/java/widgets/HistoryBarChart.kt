package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.GraphRange
import chart.ChartPoint
import theme.AppTheme

/**
 * A bar chart of a usage history: the last [dataMaxCount] of [points] (all of them where it is not
 * positive) as bars [barWidth] dp wide, scaled to the largest of them, each with its label under it.
 * On the custom month scale ([range] [GraphRange.MONTHS_CUSTOM]) the span of the shown labels heads
 * the chart, and a tap on it hands true to [rangeChangeLabel] (the date range picker opens); a tap
 * elsewhere on the chart runs [backgroundItemLabel] (the picker closes).
 */
@Composable
fun HistoryBarChart(
    modifier: Modifier = Modifier,
    points: List<ChartPoint>,
    barWidth: Float,
    range: GraphRange,
    dataMaxCount: Int,
    rangeChangeLabel: (Boolean) -> Unit,
    backgroundItemLabel: () -> Unit,
) {
    val shown = if (dataMaxCount > 0) points.takeLast(dataMaxCount) else points
    val max = (shown.maxOfOrNull { it.value } ?: 0f).let { if (it > 0f) it else 1f }
    Column(modifier = modifier.clickable { backgroundItemLabel() }) {
        if (range == GraphRange.MONTHS_CUSTOM && shown.isNotEmpty()) {
            val span = if (shown.size == 1) shown.first().label else shown.first().label + " - " + shown.last().label
            Text(
                text = span,
                modifier = Modifier.clickable { rangeChangeLabel(true) },
                color = AppTheme.colors.textPrimary,
            )
        }
        Row(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Bottom,
        ) {
            shown.forEach { point ->
                Column(
                    modifier = Modifier.fillMaxHeight(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val fraction = (point.value.coerceAtLeast(0f) / max).coerceIn(0.01f, 0.85f)
                    Box(
                        modifier = Modifier
                            .width(barWidth.dp)
                            .fillMaxHeight(fraction)
                            .background(point.color ?: AppTheme.colors.secondaryTextColor),
                    )
                    Text(text = point.label, color = AppTheme.colors.secondaryTextColor)
                }
            }
        }
    }
}
