package sheets

/** The positions of a bottom sheet. */
enum class SheetValue {
    Hidden,
    HalfExpanded,
}

/** Moves a sheet to [value] ([animate]: with animation). */
data class SheetRequest(val value: SheetValue, val animate: Boolean)
