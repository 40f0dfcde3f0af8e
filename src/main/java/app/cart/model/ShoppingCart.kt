package app.cart.model

/**
 * The cart-level totals use Price; only totalDiscounts may be null, while subTotal, totalTax and
 * totalPrice are always present.
 */
data class ShoppingCart(
    val cartId: String,
    val guId: String,
    val site: String,
    val deliveryAddress: ShoppingCartAddress?,
    val billingAddress: ShoppingCartAddress?,
    val deliveryMode: DeliveryMode?,
    val paymentMethod: String?,
    val totalItems: Int,
    val totalUnitCount: Int,
    val subTotal: Price,
    val totalDiscounts: Price?,
    val totalTax: Price,
    val totalPrice: Price,
    val products: List<CartProduct>,
    /** The cart's lines: each product with how many of it the cart holds. */
    val entries: List<CartEntry> = emptyList(),
)
