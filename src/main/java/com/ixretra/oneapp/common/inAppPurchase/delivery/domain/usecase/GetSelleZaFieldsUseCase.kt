/*
 * Fetches the delivery-address form fields for the current appliance serial and the brand of the
 * scheduler's current entry. The repository response is converted into a Failable carrying either
 * the form or a SelleZaFormError. Every call fetches again, since nothing is cached.
 */
package com.ixretra.oneapp.common.inAppPurchase.delivery.domain.usecase

import app.address.SelleZaForm
import appliance.ApplianceRequest
import brand.brandCode
import app.connectivity2.ScheduledWorkHolder
import app.deliveryaddress.DeliveryAddressRepository
import errors.CountriesUnavailable
import errors.MissingFields
import errors.UnexpectedError
import failable.Failable
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success

class GetSelleZaFieldsUseCase(
    private val deliveryAddressRepository: DeliveryAddressRepository,
    private val applianceRequest: ApplianceRequest,
    private val scheduledWorkHolder: ScheduledWorkHolder,
) : FlowEventHandler<Unit, Failable<SelleZaForm, SelleZaFormError>> {

    override suspend fun handleEvent(event: Unit): Failable<SelleZaForm, SelleZaFormError> =
        getSelleZaFields()

    private suspend fun getSelleZaFields(): Failable<SelleZaForm, SelleZaFormError> =
        try {
            with(
                deliveryAddressRepository.fetchDeliveryAddressFields(
                    serialId = applianceRequest.serialId,
                    brandCode = scheduledWorkHolder.scheduler.current().brandCode
                )
            ) {
                // The flag is checked first, so an unsuccessful response is UnexpectedError even
                // when data is present. Only a successful response with null data gives
                // MissingFields.
                when {
                    success.not() -> Failure(error = UnexpectedError)
                    data == null -> Failure(error = MissingFields)
                    else -> Success(data = data)
                }
            }
        } catch (_: Exception) {
            // Any exception from reading the identifiers or from the fetch is returned as
            // CountriesUnavailable.
            Failure(error = CountriesUnavailable)
        }
}
