package checkout3

import app.config8.Dispatcher
import app.cart.model.ShoppingCart
import app.shoppingcart.RemoveItemFromCartParams
import app.support.OneError
import checkout.StatefulViewModel
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase
import flow.Response
import outcome.Outcome

/**
 * The cart checkout's view model, as its loaders (loadCheckoutState in CheckoutStateLoader.kt,
 * loadCheckoutPage in CheckoutPagedLoader.kt) use it: its state ([CartCheckoutState], loading at
 * first), the cart's loader ([cartLoader]) and the remover of a cart item ([cartRemover]).
 */
class ApplianceRequest internal constructor(
    dispatcher: Dispatcher,
    val cartLoader: CartLoader,
    val cartRemover: CartRemover,
) : StatefulViewModel<CartCheckoutState>(OrderConfigUpdate, dispatcher)

/** Loads the shop's cart through [GetShoppingCartUseCase]: Success with the cart, or Failure with why it failed. */
class CartLoader(private val getShoppingCart: GetShoppingCartUseCase) {
    suspend fun load(): Outcome<ShoppingCart?> = getShoppingCart.getShoppingCart().toOutcome("getShoppingCart failed")
}

/** Removes a cart item through [RemoveItemFromShoppingCartUseCase]: Success with the service's answer, or Failure. */
class CartRemover internal constructor(private val removeItem: RemoveItemFromShoppingCartUseCase) {
    suspend fun remove(params: RemoveItemFromCartParams): Outcome<Any?> =
        removeItem.removeItem(params).toOutcome("removeItem failed")
}

private fun <T> Response<T>.toOutcome(failure: String): Outcome<T> = when (this) {
    is Response.Success -> Outcome.Success(data)
    is Response.Failure -> Outcome.Failure(OneError("GENERAL", "$failure: $error"))
}
