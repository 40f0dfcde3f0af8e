package chart

import androidx.compose.ui.graphics.Color

/** One bar of a chart: its [label], its [value] and its [color] (the chart's own when null). */
data class ChartEntry(val label: String, val value: Float, val color: Color?)
