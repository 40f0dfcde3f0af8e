/*
 * Sends the given checkout address details for the current cart, appliance serial and scheduler
 * brand. It reduces the repository response to Unit on success or to a SetCheckoutAddressError.
 * The address is sent once per event, and the call itself is not retried.
 */
package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import app.address.CheckoutAddressDetails
import appliance.ApplianceRequest
import brand.brandCode
import app.connectivity2.ScheduledWorkHolder
import app.deliveryaddress.DeliveryAddressRepository
import errors.AddressAlreadyUpdated
import errors.CountriesUnavailable
import errors.UnexpectedError
import failable.Failable
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import io.ktor.http.HttpStatusCode
import shoppingcart.CartIdentifier

class SetCheckoutAddressUseCase(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val applianceRequest: ApplianceRequest,
    private val scheduledWorkHolder: ScheduledWorkHolder,
    private val cartIdentifier: CartIdentifier
) : FlowEventHandler<CheckoutAddressDetails, Failable<Unit, SetCheckoutAddressError>> {

    override suspend fun handleEvent(event: CheckoutAddressDetails): Failable<Unit, SetCheckoutAddressError> =
        setCheckoutAddress(event)

    private suspend fun setCheckoutAddress(
        selleZaUpdateDTO: CheckoutAddressDetails
    ): Failable<Unit, SetCheckoutAddressError> =
        try {
            with(
                deliveryAddressRepository.setDeliveryAddress(
                    cartId = cartIdentifier.cartId,
                    serialId = applianceRequest.serialId,
                    brandCode = scheduledWorkHolder.scheduler.current().brandCode,
                    selleZaUpdateDto = selleZaUpdateDTO,
                )
            ) {
                // Success is checked before the error body. On failure, an error code equal to 409
                // (Conflict) gives AddressAlreadyUpdated; any other code, or a null errorResponse,
                // gives CountriesUnavailable. For example, 409 leads to AddressAlreadyUpdated and
                // 500 leads to CountriesUnavailable.
                when {
                    success -> Success(data = Unit)
                    errorResponse?.code == HttpStatusCode.Conflict.value -> Failure(error = AddressAlreadyUpdated)
                    else -> Failure(error = CountriesUnavailable)
                }
            }
        } catch (_: Exception) {
            // Exceptions are kept apart from failed responses and always become UnexpectedError.
            Failure(error = UnexpectedError)
        }
}
