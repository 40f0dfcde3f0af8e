package app.chart2

/**
 * One row of a header table: its [value] under its [header] label, with the optional parts a row
 * may carry.
 */
data class ChartEntry(
    val value: String,
    val header: String,
    val icon: Any? = null,
    val description: String? = null,
    val highlighted: Boolean = false,
    val unit: String? = null,
    val onClick: (() -> Unit)? = null,
) {
    /** The form that names every part and marks in [defaults] (bit n for part n) those left at their default. */
    constructor(
        value: String,
        header: String,
        icon: Any?,
        description: String?,
        highlighted: Boolean,
        unit: String?,
        onClick: (() -> Unit)?,
        defaults: Int,
    ) : this(
        value,
        header,
        if (defaults and 4 != 0) null else icon,
        if (defaults and 8 != 0) null else description,
        if (defaults and 16 != 0) false else highlighted,
        if (defaults and 32 != 0) null else unit,
        if (defaults and 64 != 0) null else onClick,
    )
}
