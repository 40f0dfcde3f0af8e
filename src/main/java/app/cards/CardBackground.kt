package app.cards

/** The CardBackground values that its callers name, in the order of their names. */
enum class CardBackground {
    Default,
}
