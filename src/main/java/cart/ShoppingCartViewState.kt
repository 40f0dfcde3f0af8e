package cart

/** The state of the shopping cart screen: loading, or its loaded content. */
sealed interface ShoppingCartViewState

/** The cart is loading. */
object CheckoutLoadingState : ShoppingCartViewState

/** The notice of a loaded cart: its [title] and [message] (null or empty where there is none). */
data class CartInfo(val title: String?, val message: String?)

/** The loaded cart, with its [info] notice. */
data class ShoppingCartContentState(val info: CartInfo) : ShoppingCartViewState
