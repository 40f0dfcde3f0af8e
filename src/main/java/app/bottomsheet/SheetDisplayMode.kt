package app.bottomsheet

/** The SheetDisplayMode values that its callers name, in the order of their names. */
enum class SheetDisplayMode {
    Expanded,
}
