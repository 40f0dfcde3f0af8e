package app.cart.model

/** The outcome of removing an entry from the shopping cart, as the webshop reported it. */
data class CartEntryRemovalResult(
    val success: Boolean,
    val message: String
)
