package app.graph

/** One point of a chart: its axis [label], its [value], its colour (packed ARGB) and its [kind] (0: plain). */
data class ChartPoint(val label: String, val value: Float, val color: Long, val kind: Int)
