/*
 * Immutable snapshot of a loaded checkout: products, price totals with optional discount and
 * shipping, UI state and optional addresses.
 */
package checkout3

import app.cart.model.Price
import app.cart.model.ShoppingCartAddress
import checkout.CheckoutUiState as ApplianceFlag

data class CheckoutContent(
    @JvmField val products: List<Any>,
    val price: Price,
    val subTotal: Price,
    val discount: Price?,
    val shipping: Price?,
    val checkoutUiState: CheckoutUiState,
    val cartDeliveryAddress: ShoppingCartAddress?,
    val cartBillingAddress: ShoppingCartAddress?,
) : ApplianceFlag()
