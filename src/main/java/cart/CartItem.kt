package cart

/**
 * One entry of the shop cart as the cart list (app/ui14/ComposeContent.kt) draws it: the
 * [product] and how many of it are in the cart.
 */
data class CartItem(
    val product: CartItemProduct,
    val quantity: Int,
)

/** The product of a cart entry: its shop data, pictures, stock, price and discounts. */
data class CartItemProduct(
    val id: String,
    val sku: String,
    val name: String?,
    val brand: String?,
    val images: List<CartItemImage>,
    val stock: CartItemStock,
    val discounts: List<CartItemDiscount>?,
    val price: CartItemPrice,
    val available: Boolean,
    val link: String?,
)

/** A picture of a cart product. */
data class CartItemImage(val id: String?, val url: String?)

/** The stock of a cart product: the count on hand and the shop's stock level code. */
data class CartItemStock(val count: Int, val code: String?)

/** A discount on a cart product: the percentage off, its code, label and description. */
data class CartItemDiscount(
    val percent: Int,
    val code: String?,
    val label: String?,
    val description: String?,
)

/** The price of a cart product, as the shop formats it. */
data class CartItemPrice(val amount: String?)
