package app.ui.chips

/**
 * One chip of a chip group: its [label], whether it is the selected one, and the [testTag] that
 * UI tests find it by.
 */
data class ChipItem(
    val label: String,
    val isSelected: Boolean,
    val testTag: String,
)
