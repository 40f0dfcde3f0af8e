package app.cooking.ui

/** How tall a picker sheet opens: part of the screen, or the full screen. */
enum class PickerSize {
    PARTIAL,
    FULL,
}
