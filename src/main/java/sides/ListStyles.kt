package sides

/** The ListStyles values that its callers name, in the order of their names. */
enum class ListStyles {
    END,
    START,
}
