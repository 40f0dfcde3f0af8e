package sheetstyle

/** The SheetHeight values that its callers name, in the order of their names. */
enum class SheetHeight {
    FULL,
}
