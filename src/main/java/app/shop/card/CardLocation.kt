package app.shop.card

/** The CardLocation values that its callers name, in the order of their names. */
enum class CardLocation {
    InCart,
    InConfirmation,
    InShop,
}
