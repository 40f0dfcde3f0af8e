package com.ixretra.oneapp.common.inAppPurchase.shoppingCart.domain.usecase

import app.cart.model.Price
import app.cart.model.ShoppingCart

/** A zero price in [currency] (no formatted text, no price type). */
internal fun Price(currency: String): Price =
    Price(currencyIso = currency, formattedValue = null, priceType = null, value = 0.0)

/**
 * A cart the backend has not created yet: no id, no products, and the given prices (the shipping
 * price stands as its tax, which the cart model carries beside the totals).
 */
internal fun ShoppingCart(shippingPrice: Price, subTotalPrice: Price, totalPrice: Price): ShoppingCart =
    ShoppingCart(
        cartId = "",
        guId = "",
        site = "",
        deliveryAddress = null,
        billingAddress = null,
        deliveryMode = null,
        paymentMethod = null,
        totalItems = 0,
        totalUnitCount = 0,
        subTotal = subTotalPrice,
        totalDiscounts = null,
        totalTax = shippingPrice,
        totalPrice = totalPrice,
        products = emptyList(),
    )
