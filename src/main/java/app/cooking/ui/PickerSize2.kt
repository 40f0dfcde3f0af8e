package app.cooking.ui

/** The size of a segmented picker (the picker-size shape the segmented picker uses). */
enum class PickerSize2 {
    SMALL,
    LARGE,
}
