package shoppingcart

/**
 * Keeps the id of the user's shopping cart once the backend has created one: adding the first
 * product to a cart with no known id saves the id the backend returns here
 * (AddItemToShoppingCartUseCase), and [CartIdProvider] reads it back for later calls.
 */
interface ApplianceDisconnect {
    fun save(cartId: String)
}
