package pairs

/**
 * Two values kept together, as the list sorters compare them by [second] (read from Java as
 * fields; app.ui.lambdas.SortComparator).
 */
data class Pair(@JvmField val first: Any?, @JvmField val second: Any?)
