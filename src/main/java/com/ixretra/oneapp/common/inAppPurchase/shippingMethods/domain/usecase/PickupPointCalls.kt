package com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase

import app.cart.model.ShoppingCart
import app.cart.model.ShoppingCartAddress
import app.connectivity2.AppConfig
import com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase.GetShoppingCartUseCase
import flow.Response

/*
 * What the pickup point use cases read, under the names they give them.
 */

/** The service the shop's calls go to: the configured backend. */
internal val AppConfig.authService: ShopService get() = ShopService(environment.baseUrl)

/** The address of a service of the backend. */
internal class ShopService(private val url: String) {
    fun getUrl(): String = url
}

/** The current cart (GetShoppingCartUseCase.getShoppingCart). */
internal suspend operator fun GetShoppingCartUseCase.invoke(params: Unit): Response<ShoppingCart?> = getShoppingCart()

/** The cart of a successful answer, else null. */
internal val Response<ShoppingCart?>.value: ShoppingCart? get() = (this as? Response.Success)?.data

/** The address the cart is delivered to: the cart's only address, its billing address. */
internal val ShoppingCart.shippingAddress: ShoppingCartAddress? get() = billingAddress

/** The address's postal code. */
internal val ShoppingCartAddress.postalCode: String get() = postcode
