package radio

/** One choice of a radio group: its [title], the [subtitle] under it, and whether it is [selected]. */
data class RadioOption(
    val title: String,
    val subtitle: String? = null,
    val selected: Boolean = false,
)
