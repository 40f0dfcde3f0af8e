/*
 * Sends a follow-up payment details string to the payment repository and wraps the reply in a
 * typed result. The call carries the same transaction reference, merchant account code, brand code
 * and platform identifier that MakePaymentUseCase sends. handleEvent only delegates to
 * submitPaymentDetails.
 */
package com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase

import checkout.PlatformName
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder as EnvironmentConfig
import app.connectivity2.PlatformType
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import flow.UseCaseResult
import merchant.MerchantAccountProvider
import payment.PaymentRepositoryImpl
import paymenterror.EmptyPaymentResponseError
import paymenterror.PaymentError
import paymenterror.UnexpectedPaymentError
import payment.PaymentSubmissionResponse as PaymentResponse
import app.screens2.ProductSetupScreens
import transaction.CartTransactionContext

class SubmitPaymentDetailsUseCase(
    val environmentConfig: EnvironmentConfig,
    deviceInfoProvider: DeviceInfoProvider,
    val merchantAccountProvider: MerchantAccountProvider,
    val referenceProvider: CartTransactionContext,
    val paymentApi: PaymentRepositoryImpl,
) : FlowEventHandler<String, UseCaseResult<PaymentResponse, PaymentError>> {

    override suspend fun handleEvent(paymentData: String): UseCaseResult<PaymentResponse, PaymentError> =
        submitPaymentDetails(paymentData)

    /**
     * This does not check the response's success flag the way makePayment does. The only
     * distinction is whether data is present; a missing body gives EmptyPaymentResponseError.
     */
    suspend fun submitPaymentDetails(
        paymentData: String,
    ): UseCaseResult<PaymentResponse, PaymentError> {
        try {
            val platform: PlatformName = when (PlatformType.ANDROID) {
                PlatformType.ANDROID -> PlatformName.ANDROID
                PlatformType.IOS -> PlatformName.IOS
            }
            val platformIdentifier = platform.getIdentifier()
            // The reference, account code and brand code are looked up at call time. A throw from
            // any of them, or from the request itself, is caught below and becomes
            // UnexpectedPaymentError.
            val response = paymentApi.submitPaymentDetails2(
                transactionReference = referenceProvider.reference(),
                applicationOrigin = merchantAccountProvider.accountCode(),
                targetApplication = ProductSetupScreens.brandCode(
                    environmentConfig.scheduler.current()
                ),
                paymentData = paymentData,
                platform = platformIdentifier,
            )
            val result = response.data ?: return Failure(EmptyPaymentResponseError)
            return Success(result)
        } catch (exception: Exception) {
            return Failure(UnexpectedPaymentError)
        }
    }
}
