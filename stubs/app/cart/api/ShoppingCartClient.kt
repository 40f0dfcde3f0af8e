// Stand-in, not app code: the webshop cloud's shopping cart client (it reads a cart, adds a
// product to it and removes an entry from it over the cloud API), which is not rebuilt here.
// Nothing reaches the cloud: every call answers unsuccessful, with an error that says so, so
// ShoppingCartGateway and the cart use cases take their failure paths.
package app.cart.api

import app.api.ApiResponse
import app.api.ErrorResponse
import remote.CartRepository
import shoppingcart.response.RemoveProductFromCartResponseEntity
import shoppingcart.response.ShoppingCartResponseEntity

class ShoppingCartClient : CartRepository {

    override suspend fun getShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity> = ApiResponse(errorResponse = unavailable("getShoppingCart", cartId))

    override suspend fun addProductToShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        productId: String,
        quantity: Int,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity> = ApiResponse(errorResponse = unavailable("addProductToShoppingCart", cartId))

    override suspend fun removeProductFromShoppingCart2(
        entryNumber: Int,
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<RemoveProductFromCartResponseEntity> =
        ApiResponse(errorResponse = unavailable("removeProductFromShoppingCart", cartId))

    private fun unavailable(call: String, cartId: String) =
        ErrorResponse("$call failed for cart $cartId: the webshop cloud is not available", 0)
}
