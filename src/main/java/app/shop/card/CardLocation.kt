package app.shop.card

/** The CardLocation values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class CardLocation {
    InCart,
    InConfirmation,
    InShop,
}
