package checkout3

import app.cart.model.ShoppingCart

/**
 * The cart checkout's state as [ApplianceRequest] holds it (loadCheckoutState, loadCheckoutPage):
 * loading ([OrderConfigUpdate]), the loaded cart ([ApplianceDisconnect]) or a failed load
 * ([ApplianceStateUpdate]).
 */
sealed interface CartCheckoutState

/** The cart is being loaded, or an item removed. */
object OrderConfigUpdate : CartCheckoutState

/** Loading the cart, or removing an item, failed. */
object ApplianceStateUpdate : CartCheckoutState

/** The loaded [cart] (null where the shop has none). */
data class ApplianceDisconnect(val cart: ShoppingCart?) : CartCheckoutState
