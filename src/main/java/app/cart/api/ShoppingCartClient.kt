package app.cart.api

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import remote.CartRepository
import shoppingcart.response.RemoveProductFromCartResponseEntity
import shoppingcart.response.ShoppingCartResponseEntity

/**
 * The webshop cloud's shopping cart client: reads a cart, adds a product to it and removes an entry
 * from it, at the configured base address. No file gives the paths, so each call goes under its own
 * name (placeholders), with the brand, user and cart it names:
 * GET `/getShoppingCart/{brandCode}/{userId}/{cartId}`, POST `/addProductToShoppingCart/{brandCode}/{userId}/{cartId}`
 * with the product and quantity (as AddProductToCartRequestEntity: `{"product":{"code":..},"quantity":..}`),
 * DELETE `/removeProductFromShoppingCart/{brandCode}/{userId}/{cartId}/{entryNumber}`.
 */
class ShoppingCartClient(private val client: AuthApiClient) : CartRepository {

    override suspend fun getShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity> =
        CloudCalls.call(client, HttpMethod.GET, "/getShoppingCart/$brandCode/$userId/$cartId", accessToken, ShoppingCartResponseEntity.serializer())

    override suspend fun addProductToShoppingCart2(
        brandCode: String,
        userId: String,
        cartId: String,
        productId: String,
        quantity: Int,
        accessToken: String
    ): ApiResponse<ShoppingCartResponseEntity> = CloudCalls.call(
        client, HttpMethod.POST, "/addProductToShoppingCart/$brandCode/$userId/$cartId", accessToken, ShoppingCartResponseEntity.serializer(),
        buildJsonObject {
            putJsonObject("product") { put("code", productId) }
            put("quantity", quantity)
        },
    )

    override suspend fun removeProductFromShoppingCart2(
        entryNumber: Int,
        brandCode: String,
        userId: String,
        cartId: String,
        accessToken: String
    ): ApiResponse<RemoveProductFromCartResponseEntity> = CloudCalls.call(
        client, HttpMethod.DELETE, "/removeProductFromShoppingCart/$brandCode/$userId/$cartId/$entryNumber", accessToken,
        RemoveProductFromCartResponseEntity.serializer(),
    )
}
