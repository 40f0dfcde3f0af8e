/*
 * Adds a product to the shopping cart through the gateway and turns the outcome into a Response. A
 * blank product id fails at once. Otherwise the stored cart id, a brand code from the scheduler's
 * menu option and the user id go to the gateway. On success the returned cart id is saved if none
 * was known before, and CartItemsChanged reports whether the cart now holds products.
 */
package com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase

import app.cart.ShoppingCartGateway
import app.connectivity2.ScheduledWorkHolder
import errors.CartError
import errors.CartNotFound
import errors.RequestFailed
import app.flow12.FlowEventHandler
import flow.Response
import home.CartItemsChanged
import app.cart.model.ShoppingCart
import app.screens2.ProductSetupScreens
import shoppingcart.AddItemParams
import shoppingcart.ApplianceDisconnect
import shoppingcart.CartIdProvider
import user.UserIdProvider
import app.viewmodel2.FlowViewModel

internal class AddItemToShoppingCartUseCase(
        private val shoppingCartRepository: ShoppingCartGateway,
        private val userIdProvider: UserIdProvider,
        private val config: ScheduledWorkHolder,
        private val cartEvents: FlowViewModel,
        private val cartIdProvider: CartIdProvider,
        private val cartStore: ApplianceDisconnect
) : FlowEventHandler<AddItemParams, Response<ShoppingCart>> {
    override suspend fun handleEvent(params: AddItemParams) = addItem(params)

    suspend fun addItem(params: AddItemParams): Response<ShoppingCart> {
        // Blank covers empty and whitespace-only ids, so "  " returns CartError before any gateway
        // call.
        if (params.productId.isBlank())
            return Response.Failure(CartError)
        // This is read outside the try block, so an exception from the provider propagates instead
        // of becoming CartError.
        val cartId = cartIdProvider.getCartId()
        try {
            val brandCode = ProductSetupScreens.brandCode(config.scheduler.getMenuOption())
            val result = shoppingCartRepository.addProductToShoppingCart2(params.quantity, brandCode, userIdProvider.getUserId(), cartId, params.productId)
            // A false success flag maps to RequestFailed. Otherwise a missing payload maps to
            // CartNotFound.
            return if (result.success == false)
                Response.Failure(RequestFailed)
            else {
                val data = result.data ?: return Response.Failure(CartNotFound)
                // No cart id known yet: keep the one returned with this cart
                if (cartId.isBlank())
                    cartStore.save(data.cartId)
                // The flag is true when the returned cart has at least one product, so an emptied
                // cart publishes CartItemsChanged(false).
                cartEvents.onAction(CartItemsChanged(!data.products.isEmpty()))
                Response.Success(data)
            }
        } catch (ex: Exception) {
            // Failures from the brand code lookup, the gateway, the save or the event dispatch all
            // become CartError.
            return Response.Failure(CartError)
        }
    }
}
