/*
 * Builds and submits a payment from a MakePaymentRequest, then turns the repository's answer into
 * a typed result. buildPaymentRequest starts from the caller's JSON payment data and adds a
 * billing address from the cart address loader, browser and device details, the channel and the
 * return URL. makePayment sends that object to the payment repository along with the transaction
 * reference, merchant account code and brand code. It maps the reply to Success or to one
 * PaymentError. Exceptions are turned into UnexpectedPaymentError, so callers get a result value
 * instead of a throw.
 */
package com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase

import android.webkit.WebSettings
import checkout2.CheckoutCartLoader as AddressRepository
import checkout.PlatformName
import app.connectivity2.DeviceInfoProvider
import app.connectivity2.ScheduledWorkHolder as EnvironmentConfig
import app.connectivity2.PlatformType
import app.flow12.Failure
import app.flow12.FlowEventHandler
import app.flow12.Success
import flow.UseCaseResult
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import merchant.MerchantAccountProvider
import payment.PaymentRepositoryImpl
import paymenterror.BadRequestPaymentError
import paymenterror.EmptyPaymentResponseError
import paymenterror.PaymentError
import paymenterror.PaymentRequestFailedError
import paymenterror.UnexpectedPaymentError
import paymentmodel.MakePaymentRequest
import payment.PaymentSubmissionResponse as PaymentResponse
import app.screens2.ProductSetupScreens
import transaction.CartTransactionContext
import app.ui10.AppContextHolder
import java.util.TimeZone

class MakePaymentUseCase(
    val paymentApi: PaymentRepositoryImpl,
    val referenceProvider: CartTransactionContext,
    deviceInfoProvider: DeviceInfoProvider,
    val environmentConfig: EnvironmentConfig,
    val merchantAccountProvider: MerchantAccountProvider,
    val addressRepository: AddressRepository,
) : FlowEventHandler<MakePaymentRequest, UseCaseResult<PaymentResponse, PaymentError>> {

    override suspend fun handleEvent(request: MakePaymentRequest): UseCaseResult<PaymentResponse, PaymentError> =
        makePayment(request)
    /**
     * Outcomes are checked in a fixed order. An unparseable body gives UnexpectedPaymentError. A
     * failed call with code 400 gives BadRequestPaymentError, and any other failure gives
     * PaymentRequestFailedError. A successful call with no data gives EmptyPaymentResponseError.
     */
    suspend fun makePayment(sharedPaymentRequest: MakePaymentRequest): UseCaseResult<PaymentResponse, PaymentError> {
        try {
            val platform: PlatformName =
                when (PlatformType.ANDROID) {
                    PlatformType.ANDROID -> PlatformName.ANDROID
                    PlatformType.IOS -> PlatformName.IOS
                }
            val platformIdentifier: String = platform.getIdentifier()
            val makePaymentRequest: JsonObject? =
                buildPaymentRequest(
                    sharedPaymentRequest = sharedPaymentRequest,
                    channel =
                        platformIdentifier,
                )
            // Null here means the caller's paymentData could not be parsed as JSON, so no request
            // is sent.
            if (makePaymentRequest == null) {
                return Failure(UnexpectedPaymentError)
            }
            val transactionReference: String = referenceProvider.reference()
            val accountCode: String = merchantAccountProvider.accountCode()
            // The brand code depends on the scheduler's current value in the environment config,
            // so it is read fresh on each payment.
            val brandCode: String =
                ProductSetupScreens.brandCode(
                    environmentConfig.scheduler.current(),
                )
            val cartId: String? = sharedPaymentRequest.cartId
            val returnUrl: String? = sharedPaymentRequest.returnUrl
            val paymentApiResponse =
                paymentApi.makePayment2(
                    transactionReference = transactionReference,
                    applicationOrigin = accountCode,
                    targetApplication = brandCode,
                    cartId = cartId,
                    returnUrl = returnUrl,
                    platform = platformIdentifier,
                    version = sharedPaymentRequest.version,
                    request = makePaymentRequest,
                )

            if (!paymentApiResponse.success) {
                val errorCode: Int? =
                    paymentApiResponse.errorResponse?.code
                // Only 400 gets its own error. For example, a code of 500 or a missing
                // errorResponse both fall through to PaymentRequestFailedError.
                if (errorCode == 400) {
                    return Failure(BadRequestPaymentError)
                }

                return Failure(PaymentRequestFailedError)
            }
            // The return inside run exits makePayment itself, so a successful response without
            // data never reaches Success.
            val paymentResultCarrier = paymentApiResponse.data
                ?: run {
                    return Failure(EmptyPaymentResponseError)
                }
            return Success(paymentResultCarrier)

        } catch (exception: Exception) {

            return Failure(UnexpectedPaymentError)
        }
    }

    /**
     * The parsed paymentData is copied into a mutable map so fixed keys can be added or replaced
     * before it is wrapped back into a JsonObject.
     */
    suspend fun buildPaymentRequest(
        sharedPaymentRequest: MakePaymentRequest,
        channel: String?,
    ): JsonObject? {
        val additionalData = try {
            Json.parseToJsonElement(
                sharedPaymentRequest.paymentData
            ).jsonObject.toMutableMap()
        } catch (e: SerializationException) {
            println("ADYEN: toJsonObject: ${e.message}")
            return null
        }
        // The loaded address may be null. Each field then becomes a JSON null instead of leaving
        // the key out, so billingAddress always has all five keys.
        val shoppingCartAddress = addressRepository.loadCartCounterpart()
        val billingAddress = JsonObject(
            mapOf(
                "street" to JsonPrimitive(shoppingCartAddress?.line1),
                "houseNumberOrName" to JsonPrimitive(shoppingCartAddress?.line2),
                "postalCode" to JsonPrimitive(shoppingCartAddress?.postcode),
                "city" to JsonPrimitive(shoppingCartAddress?.city),
                "country" to JsonPrimitive(shoppingCartAddress?.countryCode),
            )
        )

        // Without an application context, the user agent is sent empty and the screen size falls
        // back to 1200 by 800.
        val browserInfo = JsonObject(
            mapOf(

                "userAgent" to JsonPrimitive(AppContextHolder.appContext?.let {
                    WebSettings.getDefaultUserAgent(
                        it
                    )
                } ?: ""),
                "acceptHeader" to JsonPrimitive("*/*"),
                "language" to JsonPrimitive(sharedPaymentRequest.deviceContext.deviceInfo.language()),
                "javaEnabled" to JsonPrimitive(false),
                "javaScriptEnabled" to JsonPrimitive(true),
                "colorDepth" to JsonPrimitive(24),
                // Fixed screen size is reported when no application context is available
                "screenHeight" to JsonPrimitive(
                    AppContextHolder.appContext?.resources?.displayMetrics?.heightPixels ?: 1200
                ),
                "screenWidth" to JsonPrimitive(
                    AppContextHolder.appContext?.resources?.displayMetrics?.widthPixels ?: 800
                ),
                "timeZoneOffset" to JsonPrimitive(-(TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000)),
            )
        )
        // These assignments replace any same-named keys that came in with paymentData.
        additionalData["billingAddress"] = billingAddress
        additionalData["browserInfo"] = browserInfo
        // shopperEmail is written only when present. Otherwise any shopperEmail already in
        // paymentData is kept.
        sharedPaymentRequest.shopperEmail?.let { email ->
            additionalData["shopperEmail"] = JsonPrimitive(email)
        }
        // channel and returnUrl are always set, and a null value is written as JSON null.
        additionalData["channel"] = JsonPrimitive(channel)
        additionalData["returnUrl"] = JsonPrimitive(sharedPaymentRequest.returnUrl)
        return JsonObject(additionalData)
    }
}
