package chart

import androidx.compose.ui.graphics.Color

/** A bar of an area chart: its axis [label], its [value] and its [color] (the chart's own where null). */
data class ChartPoint(val label: String, val value: Float, val color: Color?)
