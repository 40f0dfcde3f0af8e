package placepicker

/** The screens of the place picker. */
enum class PlacePickerScreen {
    PlaceSelector,
}
