package remote

import app.api.ApiResponse
import shoppingcart.response.RemoveProductFromCartResponseEntity
import shoppingcart.response.ShoppingCartResponseEntity

/**
 * The webshop's shopping cart service that ShoppingCartGateway calls: each request names the
 * brand's shop, the user and the cart, and is authorised with the user's access token (always the
 * last argument); a response carries the service's entities, or the error when it failed.
 */
interface CartRepository {

    /** The cart [cartId] of [userId] in the shop of [brandCode]. */
    suspend fun getShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity>

    /** Adds [quantity] of [productId] to the cart and answers with the cart as it then stands. */
    suspend fun addProductToShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        productId: String,
        quantity: Int,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity>

    /** Removes the entry numbered [entryNumber] from the cart. */
    suspend fun removeProductFromShoppingCart2(
        entryNumber: Int,
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<RemoveProductFromCartResponseEntity>
}
