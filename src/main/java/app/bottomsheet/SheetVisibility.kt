package app.bottomsheet

/** A sheet's visibility, as a sheet's state (SheetState2) carries it: the values that its callers name. */
enum class SheetVisibility {
    Hidden,
}
