/*
 * Feed item grouping chart values with a maximum Y-axis value and a chart label.
 */
package app.feed.model

data class FeedComparisonBarChartValues(
    val values: ArrayList<FeedComparisonBarChartValue>,
    val maxYAxisValue: Int,
    val chartLabel: String
) : FeedItem
