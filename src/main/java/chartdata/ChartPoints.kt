package chartdata

import androidx.compose.ui.graphics.Color

/** One point of a line chart: its axis [label], [value] and the [color] of its quality level. */
data class ChartPoint(val label: Any?, val value: Float, val color: Color)

/** One band of a chart's scale: its label key, text, the range [min]..[max] and its colour (ARGB). */
data class ScaleBand(val labelKey: Any?, val text: Any?, val min: Number?, val max: Number?, val color: Int)
