package shoppingcart

/** The user's shopping cart as the checkout use cases name it: its current [cartId] (blank while none exists). */
class CartIdentifier(private val provider: CartIdProvider) {
    val cartId: String get() = provider.getCartId()
}
