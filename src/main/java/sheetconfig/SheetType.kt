package sheetconfig

/**
 * How a screen's sheet is presented, as its BottomSheetConfig gives it: as a bottom sheet.
 */
enum class SheetType {
    BOTTOM_SHEET,
}
