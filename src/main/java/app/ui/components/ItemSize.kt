package app.ui.components

/** The ItemSize values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ItemSize {
    LARGE,
}
