package app.ui11

/** The border a bottom sheet's theme draws around it: thick (when enabled) or thin. */
enum class BorderType {
    TYPE_THICK,
    TYPE_THIN,
}
