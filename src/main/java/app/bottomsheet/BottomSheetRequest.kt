package app.bottomsheet

/** Where a bottom sheet stands. */
enum class BottomSheetPosition {
    Hidden,
    Collapsed,
    Expanded,
}

/** Asks the screen to move its bottom sheet to [position]; [dismissible] when the user may close it. */
data class BottomSheetRequest(val position: BottomSheetPosition, val dismissible: Boolean)
