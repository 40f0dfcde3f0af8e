package app.cart.model

/**
 * One line of the shopping cart: the [product], how many of it ([quantity], of which
 * [returnableQuantity] can be returned), its unit price and line total, and whether the quantity
 * can still be changed. [entryNumber] is the line's position in the shop's cart.
 */
data class CartEntry(
    val basePrice: Price,
    val entryNumber: Int,
    val product: CartProduct,
    val quantity: Int,
    val returnableQuantity: Int,
    val totalPrice: Price,
    val isUpdatable: Boolean,
)
