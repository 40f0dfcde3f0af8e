/*
 * Chart value with its axis label, plus a flag marking that label as a country code.
 */
package app.feed.model

data class FeedComparisonBarChartValue(
    val value: Int,
    val axisLabel: String,
    val isAxisLabelCountryCode: Boolean
)
