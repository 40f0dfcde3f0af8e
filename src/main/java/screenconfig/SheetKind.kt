package screenconfig

/** How a screen is presented: over the whole screen or as a sheet from the bottom. */
enum class SheetKind {
    FULL_SCREEN,
    BOTTOM_SHEET,
}

/** How high a screen's panel stands above what is behind it. */
enum class SheetLevel {
    HIGH,
    LOW,
}
