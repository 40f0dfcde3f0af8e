package app.sheets

/** The bottom sheets of the program screens. */
enum class BottomSheetType {
    SuggestAddToFavoriteBottomSheet,
}
