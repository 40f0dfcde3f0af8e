package cart

import app.cart.model.CartProduct
import app.cart.model.DeliveryMode
import app.cart.model.ShoppingCart
import app.config8.Dispatcher
import app.flow12.FlowEventHandler
import app.shoppingcart.RemoveItemFromCartParams
import checkout.CheckoutErrorState
import checkout.CheckoutLoadingState
import checkout.CheckoutUiState
import checkout.StatefulViewModel
import checkout3.CheckoutContent
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import flow.Response

/**
 * The shopping cart screen's view model. Its state is [CheckoutLoadingState] until [loadCart] has
 * fetched the cart through [getShoppingCart]; then the cart's [CheckoutContent] (its entries, each product with its quantity, and
 * prices, the delivery address and delivery mode chosen for it), or [CheckoutErrorState] when it could not be loaded. [removeProduct] takes a product out
 * of the cart through [removeItem] and loads the cart again.
 */
class CartViewModel(
    private val getShoppingCart: GetShoppingCartUseCase,
    private val removeItem: FlowEventHandler<RemoveItemFromCartParams, Any?>,
    dispatcher: Dispatcher,
) : StatefulViewModel<CheckoutUiState>(CheckoutLoadingState, dispatcher, 0) {

    /** The cart last loaded, or null. */
    private var cart: ShoppingCart? = null

    /** Fetches the cart and shows it (or the failure). */
    fun loadCart() {
        launchOnBackground {
            val result = getShoppingCart.getShoppingCart()
            val loaded = (result as? Response.Success)?.data
            cart = loaded
            val state: CheckoutUiState = if (loaded == null) CheckoutErrorState else contentOf(loaded)
            updateState { state }
        }
    }

    /** Takes [product] out of the cart (its entry is its place in the cart's list) and reloads the cart. */
    fun removeProduct(product: CartProduct) {
        val entry = cart?.products?.indexOf(product) ?: return
        if (entry < 0) return
        updateState { CheckoutLoadingState }
        launchOnBackground {
            removeItem.handleEvent(RemoveItemFromCartParams(entry))
            loadCart()
        }
    }

    /**
     * The chosen delivery mode as the checkout's line shows it (the tree's rule, app/dispatch8/SwitchFunction.kt
     * kind 6): its name, and " - " and its description where it has one.
     */
    private fun shippingMethodLine(mode: DeliveryMode): String =
        if (mode.description.isBlank()) mode.name else mode.name + " - " + mode.description

    private fun contentOf(cart: ShoppingCart): CheckoutContent {
        val shipping = cart.deliveryMode?.deliveryCost
        val total = cart.totalPrice
        return CheckoutContent(
            products = cart.entries,
            price = total,
            subTotal = cart.subTotal,
            discount = cart.totalDiscounts,
            shipping = shipping,
            checkoutUiState = checkout3.CheckoutUiState(
                deliveryEmail = cart.deliveryAddress?.email,
                deliveryAddressLine = cart.deliveryAddress?.formattedAddress,
                shippingMethodLine = cart.deliveryMode?.let(::shippingMethodLine),
                totalPrice = total.formattedValue,
                currency = total.currencyIso,
                paymentAmount = total.value,
            ),
            cartDeliveryAddress = cart.deliveryAddress,
            cartBillingAddress = cart.billingAddress,
        )
    }
}
