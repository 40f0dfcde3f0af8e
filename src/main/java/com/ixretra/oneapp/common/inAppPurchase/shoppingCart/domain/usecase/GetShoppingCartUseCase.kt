/*
 * Loads the current shopping cart and turns the result into a Response. If no cart id is stored
 * yet, it succeeds with a placeholder cart whose shipping, subtotal and total prices have an empty
 * currency, and it does not call the gateway. Otherwise it queries the gateway with the brand
 * code, user id and cart id, and then publishes CartItemsChanged. A false success flag becomes
 * RequestFailed, a missing payload becomes CartNotFound, and any exception becomes CartError.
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
import app.cart.model.Price
import app.cart.model.ShoppingCart
import app.screens2.ProductSetupScreens
import shoppingcart.CartIdProvider
import user.UserIdProvider
import app.viewmodel2.FlowViewModel
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.Price
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.ShoppingCart

class GetShoppingCartUseCase(
        private val shoppingCartRepository: ShoppingCartGateway,
        private val userIdProvider: UserIdProvider,
        private val config: ScheduledWorkHolder,
        private val cartIdProvider: CartIdProvider,
        private val cartEvents: FlowViewModel
) : FlowEventHandler<Unit, Response<ShoppingCart?>> {
    /**
     * The Unit argument carries nothing, so every call loads the same stored cart.
     */
    override suspend fun handleEvent(unit: Unit): Response<ShoppingCart?> {
        return getShoppingCart()
    }
    suspend fun getShoppingCart() : Response<ShoppingCart?>  {
        try {
            // Unlike in add and remove, the cart id is read inside the try block, so a provider
            // exception becomes CartError here.
            val cartId = cartIdProvider.getCartId()
            // No CartItemsChanged event is sent on this path, so listeners keep whatever state
            // they last received.
            if (cartId.isBlank()) {
                return Response.Success(
                        ShoppingCart(
                                shippingPrice = Price(currency = ""),
                                subTotalPrice = Price(currency = ""),
                                totalPrice = Price(currency = ""),
                        ))
            }
            val brandCode = ProductSetupScreens.brandCode(config.scheduler.getMenuOption())
            val result = shoppingCartRepository.getShoppingCart2(brandCode, userIdProvider.getUserId(), cartId)
            return if (result.success == false)
                Response.Failure(RequestFailed)
            else {
                val data = result.data ?: return Response.Failure(CartNotFound)
                // A loaded cart with an empty products list publishes CartItemsChanged(false). A
                // cart with one or more products publishes true.
                cartEvents.onAction(CartItemsChanged(!data.products.isEmpty()))
                Response.Success(data)
            }
        } catch (ex: Exception) {
            return Response.Failure(CartError)
        }
    }
}
