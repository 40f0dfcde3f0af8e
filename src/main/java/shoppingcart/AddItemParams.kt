package shoppingcart

/** The product to add to the shopping cart ([productId]) and how many of it ([quantity]). */
data class AddItemParams(
    val productId: String,
    val quantity: Int = 1,
)
