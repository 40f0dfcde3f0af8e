package app.payment.remote

import app.api.ApiResponse
import app.auth.network.AuthApiClient
import app.auth.network.CloudCalls
import app.auth.network.HttpMethod
import io.ktor.http.encodeURLQueryComponent
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import response.PaymentMethodsResponse
import response.PaymentResult

/**
 * The payment service's client (payment.PaymentRepositoryImpl): the payment methods, a payment and
 * the submission of a payment's details, over the cloud API at the configured base address. No file
 * gives the paths or the field names, so each call goes under its own name and each field under
 * its parameter's name (placeholders): GET `/getPaymentMethods` with its query
 * parameters, POST `/makePayment` and `/submitPaymentDetails` with a JSON body.
 */
class PaymentRemoteDataSource(private val api: AuthApiClient) {

    /** The payment methods for a payment of [amount] [currency] of the account [accountId] in [countryCode]. */
    suspend fun getPaymentMethods(
        authHeader: String,
        accountId: String,
        countryCode: String,
        amount: String,
        currency: String,
    ): ApiResponse<PaymentMethodsResponse> {
        val query = listOf(
            "accountId" to accountId,
            "countryCode" to countryCode,
            "amount" to amount,
            "currency" to currency,
        ).joinToString("&") { (name, value) -> "$name=${value.encodeURLQueryComponent()}" }
        return CloudCalls.call(api, HttpMethod.GET, "/getPaymentMethods?$query", authHeader, PaymentMethodsResponse.serializer())
    }

    /** Makes the payment of [amount] [currency] with [paymentDetails] (the payment method the shopper chose). */
    suspend fun makePayment(
        authHeader: String,
        accountId: String,
        countryCode: String,
        amount: String,
        currency: String,
        reference: String,
        shopperEmail: String,
        shopperIP: String,
        paymentDetails: JsonObject,
    ): ApiResponse<PaymentResult> = post(
        "/makePayment",
        authHeader,
        buildJsonObject {
            put("accountId", accountId)
            put("countryCode", countryCode)
            put("amount", amount)
            put("currency", currency)
            put("reference", reference)
            put("shopperEmail", shopperEmail)
            put("shopperIP", shopperIP)
            put("paymentDetails", paymentDetails)
        },
    )

    /** Submits the details a payment's next step gave ([paymentDetailsData]) for the request [requestData]. */
    suspend fun submitPaymentDetails(
        authHeader: String,
        accountId: String,
        countryCode: String,
        requestData: String,
        paymentDetailsData: String,
        redirectUri: String,
    ): ApiResponse<PaymentResult> = post(
        "/submitPaymentDetails",
        authHeader,
        buildJsonObject {
            put("accountId", accountId)
            put("countryCode", countryCode)
            put("requestData", requestData)
            put("paymentDetailsData", paymentDetailsData)
            put("redirectUri", redirectUri)
        },
    )

    /**
     * Makes a shop cart's payment: POST `/makePayment2` with the transaction, the account it comes
     * from, the brand it goes to, the cart, the return URL, the platform, the payment component's
     * version and the [request] (placeholders, as above).
     */
    suspend fun makePayment2(
        authHeader: String,
        transactionReference: String,
        applicationOrigin: String,
        targetApplication: String,
        cartId: String?,
        returnUrl: String?,
        platform: String,
        version: String?,
        request: JsonObject,
    ): ApiResponse<PaymentResult> = post(
        "/makePayment2",
        authHeader,
        buildJsonObject {
            put("transactionReference", transactionReference)
            put("applicationOrigin", applicationOrigin)
            put("targetApplication", targetApplication)
            put("cartId", cartId)
            put("returnUrl", returnUrl)
            put("platform", platform)
            put("version", version)
            put("request", request)
        },
    )

    /** Submits a shop cart payment's follow-up [paymentData]: POST `/submitPaymentDetails2` (placeholders, as above). */
    suspend fun submitPaymentDetails2(
        authHeader: String,
        transactionReference: String,
        applicationOrigin: String,
        targetApplication: String,
        paymentData: String,
        platform: String,
    ): ApiResponse<PaymentResult> = post(
        "/submitPaymentDetails2",
        authHeader,
        buildJsonObject {
            put("transactionReference", transactionReference)
            put("applicationOrigin", applicationOrigin)
            put("targetApplication", targetApplication)
            put("paymentData", paymentData)
            put("platform", platform)
        },
    )

    /** Sends [body] to [path]; the answer's JSON object is the result (an empty answer gives none). */
    private suspend fun post(path: String, token: String, body: JsonElement): ApiResponse<PaymentResult> {
        val answer = CloudCalls.call(api, HttpMethod.POST, path, token, JsonObject.serializer(), body)
        return ApiResponse(answer.errorResponse, answer.data?.let(::PaymentResult), answer.success)
    }
}
