package app.ui.components

/** The CardPosition values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class CardPosition {
    TOP,
}
