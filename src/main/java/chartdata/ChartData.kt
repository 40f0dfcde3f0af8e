package chartdata

import androidx.compose.runtime.Composable
import app.ui11.emptyChartData
import chart.ChartDataCollection
import levels.ChartLevel

/**
 * The slices of the chart ring of [level] (three colours per known level, none for any other);
 * see [emptyChartData].
 */
@Composable
fun rememberChartData(level: ChartLevel): ChartDataCollection = emptyChartData(level)
