package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.feed7.BarChart
import app.feed7.FeedBulletItem
import app.feed7.FeedV2ChartDataItem
import chart.ChartEntry
import theme.AppTheme

/** The bullet's marker: the drawable named by its resource id. */
val FeedBulletItem.marker: String
    get() = resourceId

/** The chart's bars. */
val BarChart.entries: List<FeedV2ChartDataItem>
    get() = data

/**
 * A horizontal bar chart: the [chart]'s title, then one row per entry of [chartData], its label
 * beside a bar as long as its share of the chart's largest value.
 */
@Composable
fun HBarChart(chart: BarChart, chartData: List<ChartEntry>) {
    val max = chart.maxYValue.takeIf { it > 0f } ?: (chartData.maxOfOrNull { it.value } ?: 0f)
    Column(Modifier.fillMaxWidth()) {
        if (chart.title.isNotEmpty()) {
            Text(chart.title, style = AppTheme.typography.title, color = AppTheme.colors.textPrimary)
        }
        for (entry in chartData) {
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(entry.label, Modifier.width(96.dp), style = AppTheme.typography.caption, color = AppTheme.colors.textSecondary)
                val share = if (max > 0f) (entry.value / max).coerceIn(0f, 1f) else 0f
                Box(Modifier.weight(1f).height(12.dp)) {
                    Box(
                        Modifier.fillMaxWidth(share).fillMaxHeight()
                            .background(entry.color ?: AppTheme.colors.textPrimary),
                    )
                }
            }
        }
    }
}

/** Where the feed button leads. */
val app.feed7.Button.appAction: app.navigation7.NavigationAction?
    get() = action
