package shoppingcart

/** Gives the id of the user's shopping cart; blank while the backend has created none. */
interface CartIdProvider {
    fun getCartId(): String
}

/**
 * The shopping cart id of this app session: keeps the id saved once the backend has created a cart
 * ([ApplianceDisconnect.save]) and gives it back ([CartIdProvider.getCartId]).
 */
class CartIdStore : ApplianceDisconnect, CartIdProvider {
    @Volatile
    private var cartId: String = ""

    override fun save(cartId: String) {
        this.cartId = cartId
    }

    override fun getCartId(): String = cartId
}
