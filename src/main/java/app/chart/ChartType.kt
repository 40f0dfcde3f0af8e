package app.chart

/** The kinds of chart under the name the feed's bar chart gives them. */
typealias ChartType = GraphRange
