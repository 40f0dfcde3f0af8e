/*
 * Requests the payment methods available for the current cart, appliance serial and scheduler
 * brand. The platform is always sent as Android, and the response is converted into a Failable.
 * getPaymentMethods is public, so it can be called directly as well as through handleEvent.
 */
package com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase

import appliance.ApplianceRequest
import brand.brandCode
import app.connectivity2.AppInfo
import app.connectivity2.PlatformType
import app.connectivity2.ScheduledWorkHolder
import errors.NoPaymentMethods
import errors.UnexpectedError
import failable.Failable
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import payment.PaymentRepository
import paymentmethods.PaymentMethods
import shoppingcart.CartIdentifier

internal class GetPaymentMethodsUseCase(
    private val scheduledWorkHolder: ScheduledWorkHolder,
    appInfo: AppInfo,
    private val cartIdentifier: CartIdentifier,
    private val applianceRequest: ApplianceRequest,
    private val paymentRepository: PaymentRepository,
) : FlowEventHandler<Unit, Failable<PaymentMethods, GetPaymentMethodsError>> {

    override suspend fun handleEvent(event: Unit): Failable<PaymentMethods, GetPaymentMethodsError> =
        getPaymentMethods()

    suspend fun getPaymentMethods(): Failable<PaymentMethods, GetPaymentMethodsError> =
        try {

            paymentRepository.getPaymentMethods(
                serialNumber = applianceRequest.serialId,
                cartId = cartIdentifier.cartId,
                brandCode = scheduledWorkHolder.scheduler.current().brandCode,
                platform = PlatformType.ANDROID.mapPlatFormType()
            ).run {
                // The success flag is not checked; only the presence of data decides the result.
                when {
                    // Null data gives NoPaymentMethods, which callers can tell apart from
                    // UnexpectedError raised by a thrown exception.
                    data != null -> Success(data = data)
                    else -> Failure(error = NoPaymentMethods)
                }
            }
        } catch (_: Exception) {
            // Any exception from reading the identifiers or from the repository call is returned
            // as UnexpectedError.
            Failure(error = UnexpectedError)
        }
}
