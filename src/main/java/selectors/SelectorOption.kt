package selectors

/**
 * An option of a segmented selector: its [id], its [title], its [icon] (none when null) and
 * whether it is [disabled]; [kind] is the compiled form's default mask, unused.
 */
data class SelectorOption(
    val kind: Int,
    val id: String,
    val title: String?,
    val icon: Any?,
    val disabled: Boolean,
)

/** The options of a segmented selector, in their order. */
data class SelectorOptions(val options: List<SelectorOption?>)
