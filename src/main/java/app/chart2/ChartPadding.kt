package app.chart2

import androidx.compose.ui.unit.Dp

/** The padding around a chart's or a tag list's content. */
data class ChartPadding(val value: Dp)
