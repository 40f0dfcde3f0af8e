package app.chart2

/** The rows of a header table, in the order they are shown. */
data class ChartData(val entries: List<ChartEntry>)
