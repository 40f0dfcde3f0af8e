package checkout3

import app.analytics.AnalyticsTracker
import app.cart.model.ShoppingCart
import app.config8.Dispatcher
import app.connectivity2.TrackingDispatcher
import checkout.StatefulViewModel
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.RemoveItemFromShoppingCartUseCase
import flow.Response

/** The shopping cart screen's state: the cart (null until loaded or when it fails) and the entry the user picked. */
data class ShoppingCartState(
    val cart: ShoppingCart? = null,
    val isLoading: Boolean = false,
    val selectedEntryId: Int? = null,
)

/** The shopping cart screen: loads the cart and keeps the entry the user picked. */
class ShoppingCartViewModel internal constructor(
    dispatcher: Dispatcher,
    private val getShoppingCartUseCase: GetShoppingCartUseCase,
    private val removeItemFromShoppingCartUseCase: RemoveItemFromShoppingCartUseCase,
    val analyticsTracker: AnalyticsTracker,
    val trackingDispatcher: TrackingDispatcher,
) : StatefulViewModel<ShoppingCartState>(ShoppingCartState(), dispatcher) {

    /** Loads the cart again; a failed load leaves no cart. */
    suspend fun refresh() {
        updateState { it.copy(isLoading = true) }
        val cart = (getShoppingCartUseCase.getShoppingCart() as? Response.Success)?.data
        updateState { it.copy(cart = cart, isLoading = false) }
    }

    /** Marks the cart entry [entryId] as the one the user picked. */
    suspend fun selectItem(entryId: Int) {
        updateState { it.copy(selectedEntryId = entryId) }
    }
}
