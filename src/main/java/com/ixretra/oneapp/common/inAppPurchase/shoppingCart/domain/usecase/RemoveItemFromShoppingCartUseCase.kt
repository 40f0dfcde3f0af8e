/*
 * Removes one entry from the stored cart through the gateway and turns the outcome into a
 * Response. It needs an existing cart id and returns CartError when none is stored. It then sends
 * the brand code, user id, cart id and entry id. Unlike adding or loading, it publishes no
 * CartItemsChanged event and saves nothing.
 */
package com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase

import app.cart.ShoppingCartGateway
import app.connectivity2.ScheduledWorkHolder
import errors.CartError
import errors.CartNotFound
import errors.RequestFailed
import app.flow12.FlowEventHandler
import flow.Response
import app.cart.model.CartEntryRemovalResult as DeleteProductResponse
import app.screens2.ProductSetupScreens
import shoppingcart.CartIdProvider
import app.shoppingcart.RemoveItemFromCartParams
import user.UserIdProvider

internal class RemoveItemFromShoppingCartUseCase(
        private val shoppingCartRepository: ShoppingCartGateway,
        private val userIdProvider: UserIdProvider,
        private val config: ScheduledWorkHolder,
        private val cartIdProvider: CartIdProvider
) : FlowEventHandler<RemoveItemFromCartParams, Response<DeleteProductResponse>> {
    override suspend fun handleEvent(params: RemoveItemFromCartParams) = removeItem(params)

    suspend fun removeItem(params: RemoveItemFromCartParams): Response<DeleteProductResponse> {
        // This is read outside the try block, so a provider exception propagates instead of
        // becoming CartError.
        val cartId = cartIdProvider.getCartId()
        // Without a cart there is nothing to remove from, so the gateway is never called.
        if (cartId.isBlank())
            return Response.Failure(CartError)
        try {
            val brandCode = ProductSetupScreens.brandCode(config.scheduler.getMenuOption())
            val result = shoppingCartRepository.removeProductFromShoppingCart2(brandCode, userIdProvider.getUserId(), cartId, params.entryId)
            return if (result.success == false)
                Response.Failure(RequestFailed)
            else {
                // The removal result is passed through unchanged. A null payload becomes
                // CartNotFound whenever the success flag is not false.
                val data = result.data ?: return Response.Failure(CartNotFound)
                Response.Success(data)
            }
        } catch (ex: Exception) {
            // Failures from the brand code lookup or the gateway call are all reported as
            // CartError.
            return Response.Failure(CartError)
        }
    }
}
