package app.chart2

/** A point of a chart that a point callback receives (app.actions6.ActionDispatcher kind 12). */
class ChartDataPoint
