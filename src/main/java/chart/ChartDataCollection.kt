/*
 * Holds the ordered slice items that one pie ring draws.
 */
package chart

data class ChartDataCollection(val items: List<ChartItem>)
