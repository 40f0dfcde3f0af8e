package app.widgets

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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chart.ChartType
import app.chart.GraphRange2
import theme.AppTheme

/**
 * A bar chart of [entries] scaled to [maxValue] (a non-positive maximum: to the largest entry):
 * each bar in its own colour or [barColor], the one at [selectedIndex] marked, its value over it
 * (formatted by [valueFormatter]) while [showValues], its label under it; a tap on a bar hands its
 * index to [onBarClick]. [type] is the kind of chart the bars stand for.
 */
@Composable
fun BarChart(
    modifier: Modifier = Modifier,
    entries: List<GraphRange2>,
    maxValue: Float,
    type: ChartType,
    selectedIndex: Int,
    barColor: Color,
    showValues: Boolean,
    valueFormatter: (Int) -> String,
    onBarClick: (Int) -> Unit,
) {
    val scale = (if (maxValue > 0f) maxValue else (entries.maxOfOrNull { it.value } ?: 0).toFloat()).coerceAtLeast(1f)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Bottom,
    ) {
        entries.forEachIndexed { index, entry ->
            Column(
                modifier = Modifier.fillMaxHeight().clickable { onBarClick(index) },
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                if (showValues) {
                    Text(text = valueFormatter(entry.value), color = AppTheme.colors.textPrimary)
                }
                val fraction = (entry.value.coerceAtLeast(0) / scale).coerceIn(0.01f, 0.85f)
                Box(
                    modifier = Modifier
                        .width(if (index == selectedIndex) 28.dp else 24.dp)
                        .fillMaxHeight(fraction)
                        .background(entry.color ?: barColor),
                )
                Text(text = entry.label, color = AppTheme.colors.textSecondary)
            }
        }
    }
}
