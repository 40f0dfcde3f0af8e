package shoppingcart

/** The user's shopping cart as the shipping use cases ask for it: [cartId] gives its current id (blank while none exists). */
class CartProvider(private val provider: CartIdProvider) {
    fun cartId(): String = provider.getCartId()
}
