/*
 * Fetches the shipping methods for the current cart and returns them, transformed, inside a
 * Success, or a Failure otherwise. The event is Unit, so the cart id from cartProvider is the only
 * input.
 */
package com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase

import auth.ApplianceRequest
import collections.CollectionUtils
import app.connectivity2.ScheduledWorkHolder
import errors.NoData
import errors.RequestFailed
import errors.UnknownError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.screens2.ProductSetupScreens
import selectors.ItemSelector
import app.coroutine2.ShippingRepository
import shoppingcart.CartProvider

class GetShippingMethodsUseCase(
    val repository: ShippingRepository,
    val tokenSource: ApplianceRequest,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val cartProvider: CartProvider
) : FlowEventHandler<Unit, Any> {

    suspend fun getShippingMethods(): Any {
        // cartId is read outside the try, so an exception from cartProvider propagates to the
        // caller instead of becoming a Failure.
        val cartId = cartProvider.cartId()
        try {
            val brandCode = ProductSetupScreens.brandCode(scheduledWorkHolder.scheduler.currentOption())
            val response = repository.getShippingMethods(
                brandCode,
                tokenSource.token(),
                cartId
            )
            // Any unsuccessful reply gives RequestFailed, whatever its error code; this use case
            // has no NotFound case.
            if (response.success) {
                val shippingMethodsList = response.data
                if (shippingMethodsList != null) {
                    // Each element is passed through an ItemSelector(10) by CollectionUtils.map
                    // before it is wrapped.
                    return Success(CollectionUtils.map(shippingMethodsList, ItemSelector(10)))
                }
                return Failure(NoData)
            } else return Failure(RequestFailed)
        } catch (exc: Exception) {
            // Exceptions here become UnknownError, whereas the product use cases report them as
            // RequestFailed.
            return Failure(UnknownError)
        }
    }

    override suspend fun handleEvent(event: Unit): Any {
        return getShippingMethods()
    }
}
