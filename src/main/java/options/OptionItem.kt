package options

/** One choice of the remote's mode and level selectors before it becomes a selector option: its [image] (drawable id, null for none) drawn [iconSize] dp, its [title] and [subtitle]. */
data class OptionItem(
    val iconSize: Int,
    val image: Int?,
    val title: String,
    val subtitle: String?,
)
