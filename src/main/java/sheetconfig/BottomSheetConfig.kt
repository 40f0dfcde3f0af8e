package sheetconfig

/**
 * How a screen shows its sheet: [contentField] is the way it is presented (null: not as a bottom
 * sheet), [isDismissible] whether the user may dismiss it (by swiping it down or tapping outside).
 */
data class BottomSheetConfig(
    val contentField: SheetType? = null,
    val isDismissible: Boolean = false,
)
