package wellbeing

/**
 * A bar of a wellbeing chart, seen only as a cast in app.ui.lambdas.SortComparator, which sorts
 * them by [value] (read from Java as a field).
 */
class WellbeingChartItem(@JvmField val value: Float)
