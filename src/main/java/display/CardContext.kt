package display

/** Where a product card is drawn; the cart list draws its cards [InCart]. */
enum class CardContext {
    InCart,
}
