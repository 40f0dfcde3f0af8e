package app.ui.components

/** The ItemSize values that its callers name, in the order of their names. */
enum class ItemSize {
    LARGE,
}
