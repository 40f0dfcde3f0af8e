package cleaning

/**
 * The bars of the cleaning history chart ([entries], in chart order) with the largest value, which
 * scales the chart (null without bars), and the [total] area cleaned over them.
 */
data class ChartData(
    val maxValue: Float?,
    val total: Int,
    val entries: List<ChartEntry>,
)
