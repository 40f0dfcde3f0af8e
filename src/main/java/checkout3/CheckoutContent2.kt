package checkout3

import app.cart.model.CartProduct
import app.cart.model.Price
import app.cart.model.ShoppingCartAddress
import checkout.CheckoutUiState as ApplianceFlag

/**
 * One loaded checkout snapshot in the shape that app/dispatch8/SwitchFunction builds it
 * ([CheckoutContent] keeps the start's shape): the cart's [entries], its totals, the
 * delivery cost, the [userInfo] texts and both addresses.
 */
data class CheckoutContent2(
    val entries: List<CartProduct>,
    val totalPrice: Price,
    val subTotal: Price,
    val totalDiscounts: Price?,
    val shoppingCartDeliveryMode: Price?,
    val userInfo: CheckoutUiState2,
    val deliveryAddress: ShoppingCartAddress?,
    val billingAddress: ShoppingCartAddress?,
) : ApplianceFlag()
