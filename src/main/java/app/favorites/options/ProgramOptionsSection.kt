package app.favorites.options

/** The options section of the favorite program screen: its options, in the order shown. */
data class ProgramOptionsSection(val options: List<ProgramOptionItem>)

/** One option of the section: what it shows ([info]), whether it is selected, and whether it can be chosen. */
data class ProgramOptionItem(
    val info: ProgramOptionInfo,
    val isSelected: Boolean,
    val isDisabled: Boolean,
)

/** The texts and icon of an option: its [title], its [description] and the name of its icon (empty for none). */
data class ProgramOptionInfo(
    val title: String,
    val description: String,
    val iconName: String,
)
