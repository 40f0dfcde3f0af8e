package pairs

/**
 * A labelled number, as the list sorters compare them by [value] (read from Java as fields;
 * app.ui.lambdas.SortComparator).
 */
data class FloatPair(@JvmField val label: Any?, @JvmField val value: Float?)
