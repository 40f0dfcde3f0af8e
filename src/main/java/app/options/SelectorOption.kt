package app.options

/** One choice of an option selector: its [icon] (drawable id) drawn [iconSize] dp, its [id], [title], and whether it is [disabled]. */
data class SelectorOption(
    val icon: Int,
    val iconSize: Int,
    val id: String,
    val title: String?,
    val disabled: Boolean,
)

/** The choices of an option selector, in order. */
data class SelectorOptions(val options: List<SelectorOption>)
