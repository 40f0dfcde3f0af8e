package app.ui.rows

/** The RowSize values that its callers name, in the order of their names. */
enum class RowSize {
    LARGE,
}
