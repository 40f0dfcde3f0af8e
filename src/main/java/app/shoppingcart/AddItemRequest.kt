package app.shoppingcart

import shoppingcart.AddItemParams

/**
 * The product to put in the shopping cart, in the form the product details screen asks for it:
 * [productCode] and how many of it ([quantity]). [toParams] gives the cart use case's own form.
 */
data class AddItemRequest(
    val productCode: String,
    val quantity: Int = 1,
) {
    fun toParams(): AddItemParams = AddItemParams(productId = productCode, quantity = quantity)
}
