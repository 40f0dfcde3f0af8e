package app.ui.components

/** The CardPosition values that its callers name, in the order of their names. */
enum class CardPosition {
    TOP,
}
