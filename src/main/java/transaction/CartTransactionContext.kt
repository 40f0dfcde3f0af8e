package transaction

import shoppingcart.CartProvider

/**
 * The transaction that a shop payment belongs to: the current shopping cart, whose id is the
 * payment's transaction reference.
 */
class CartTransactionContext(private val cartProvider: CartProvider) {
    /** The reference of the payment's transaction: the id of the cart being paid. */
    fun reference(): String = cartProvider.cartId()
}
