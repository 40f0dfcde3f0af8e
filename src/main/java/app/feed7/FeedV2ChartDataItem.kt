/*
 * One chart point: a label, its float value, and whether that label is a country code.
 */
package app.feed7

data class FeedV2ChartDataItem(val label: String, val value: Float, val isCountryCode: Boolean)
