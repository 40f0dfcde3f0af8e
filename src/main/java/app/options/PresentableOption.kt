package app.options

/** One option of a radio list as shown: its [title], [subtitle] and icon ([iconName], empty for none), and whether it is selected or disabled. */
data class PresentableOption(
    val title: String,
    val subtitle: String? = null,
    val iconName: String = "",
    val isSelected: Boolean = false,
    val isDisabled: Boolean = false,
)
