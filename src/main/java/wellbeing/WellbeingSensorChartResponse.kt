/*
 * Wraps a success flag with chart values, which are empty when none are given.
 */
package wellbeing

data class WellbeingSensorChartResponse(
    val success: Boolean,
    val values: List<WellbeingSensorChart> = emptyList())
