/*
 * Sends the chosen shipping method for the current cart to the repository and reports only whether
 * it succeeded. handleEvent passes the method string through unchanged.
 */
package com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase

import auth.ApplianceRequest
import app.connectivity2.ScheduledWorkHolder
import errors.RequestFailed
import errors.UnknownError
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import app.screens2.ProductSetupScreens
import app.coroutine2.ShippingRepository
import shoppingcart.CartProvider
import text.StringUtils

class SetShippingMethodsUseCase(
    val repository: ShippingRepository,
    val tokenSource: ApplianceRequest,
    val scheduledWorkHolder: ScheduledWorkHolder,
    val cartProvider: CartProvider
) : FlowEventHandler<String, Any> {
    suspend fun setShippingMethod(method: String): Any {
        // An empty method fails with UnknownError before the cart id or token is read.
        if (StringUtils.isEmpty(method)) return Failure(UnknownError)
        // The cart id is read outside the try, so an exception thrown here reaches the caller
        // instead of becoming a Failure.
        val cartId = cartProvider.cartId()
        try {
            val brandCode = ProductSetupScreens.brandCode(
                    scheduledWorkHolder.scheduler.currentOption()
            )
            val response = repository.setShippingMethod(
                    brandCode,
                    tokenSource.token(),
                    cartId,
                    method
            )
            if (response.success) {
                // Success carries Unit because no reply data is returned.
                return Success(Unit)
            } else return Failure(RequestFailed)
        } catch (exc: Exception) {
            // An exception from the token, brand or repository call becomes Failure(UnknownError).
            return Failure(UnknownError)
        }
    }

    override suspend fun handleEvent(event: String): Any {
        return setShippingMethod(event)
    }
}
