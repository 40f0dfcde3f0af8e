package app.lightspeed

/** A row of a bottom sheet picker: its title, its subtitle, and whether it is the one chosen. */
data class BottomSheetItem(
    val title: String,
    val subtitle: String,
    val isSelected: Boolean,
)
