package app.cooking.ui

/** How tall a picker sheet opens: small, part of the screen, or the full screen. */
enum class PickerSize {
    SMALL,
    PARTIAL,
    FULL,
}
