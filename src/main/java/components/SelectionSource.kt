package components

/** The SelectionSource values that its callers name, in the order of their names. */
enum class SelectionSource {
    UserSelections,
}
