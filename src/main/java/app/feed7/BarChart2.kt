/*
 * Feed section for a titled bar chart built from labelled float items alongside a maxYValue.
 */
package app.feed7

data class BarChart(
    val title: String,
    val data: List<FeedV2ChartDataItem>,
    val maxYValue: Float,
) : FeedSection() {
    override fun toString(): String {
        return "BarChart(title=$title, data=$data, maxYValue=$maxYValue)"
    }
}
