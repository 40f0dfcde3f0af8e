/*
 * Forwards payment requests to PaymentRemoteDataSource and passes the access token from
 * AuthRepository as the authorization header. Each of the five suspend methods first reads the
 * token and, if it is blank, returns a failed ApiResponse with a message naming the method,
 * without calling the data source. On success the untyped response data is cast and converted:
 * payment results go through mapPaymentResult, while payment methods are filtered down to types
 * that PaymentSchemeTypes recognises and are turned back into a JSON string. On failure the remote
 * errorResponse is passed through with null data.
 */
package payment

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth2.AuthRepository
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import mapper.mapPaymentResult
import model.PaymentDetails
import payment.PaymentSchemeTypes as PaymentScheme
import app.payment.remote.PaymentRemoteDataSource
import response.PaymentMethodsResponse
import response.PaymentResult

/**
 * Implements KoinComponent so that dependencies can be resolved from Koin, and getKoin at the end
 * of the class supplies the container.
 */
class PaymentRepositoryImpl(
    private val repository: PaymentRemoteDataSource,
    private val authHeaderProvider: AuthRepository,
) : org.koin.core.component.KoinComponent {

    suspend fun getPaymentMethods(
        accountId: String,
        countryCode: String,
        amount: String,
        currency: String,
    ): ApiResponse<PaymentDetails?> {
        // The token is read again on every call rather than cached, so each request uses whatever
        // AuthRepository holds at that moment.
        val authHeader = authHeaderProvider.getAccessToken()

        // isBlank is true for an empty or whitespace-only token, and in that case the method fails
        // locally with no network request.
        if (authHeader.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "The request getPaymentMethods() failed. " +
                        "No authorization header was provided"),
                data = null,
                success = false
            )
        }

        val response =
            repository.getPaymentMethods(authHeader, accountId, countryCode, amount, currency)
        // When the call succeeds but data is null, the safe-call chain gives a successful
        // ApiResponse whose data is null.
        return if (response.success) {
            ApiResponse(
                errorResponse = null,
                data = (response.data as PaymentMethodsResponse?)?.let {
                    // Keep only the payment methods whose type maps to a known payment scheme
                    val filteredPaymentMethods = it.paymentMethods?.let { json ->
                        val paymentMethods = json["paymentMethods"]?.jsonArray ?: JsonArray(emptyList())
                        // A missing key falls back to an empty array, so a response with no stored
                        // methods still produces an empty storedPaymentMethods entry.
                        val storedPaymentMethods = json["storedPaymentMethods"]?.jsonArray ?: JsonArray(emptyList())
                        // An entry is kept only when fromType returns non-null for its type
                        // string. A missing type passes null to fromType. For example, with three
                        // entries where one type is unknown to fromType, two remain.
                        val supportedPaymentMethods = paymentMethods.filter { method ->
                            PaymentScheme.fromType(method.jsonObject["type"]?.jsonPrimitive?.content) != null
                        }
                        val supportedStoredPaymentMethods = storedPaymentMethods.filter { method ->
                            PaymentScheme.fromType(method.jsonObject["type"]?.jsonPrimitive?.content) != null
                        }
                        // The rebuilt object holds only these two keys, so any other top-level
                        // fields in the original paymentMethods JSON are dropped.
                        buildJsonObject {
                            put("paymentMethods", JsonArray(supportedPaymentMethods))
                            put("storedPaymentMethods", JsonArray(supportedStoredPaymentMethods))
                        }
                    }
                    // The third argument is null when the response had no paymentMethods JSON, and
                    // otherwise it is the filtered object serialised to a string.
                    PaymentDetails(it.id, it.data, filteredPaymentMethods?.toString())
                },
                success = true
            )
        } else {
            // The failure branch passes the remote error through unchanged rather than wrapping it
            // in a new message.
            ApiResponse(
                errorResponse = response.errorResponse,
                data = null,
                success = false
            )
        }
    }

    /**
     * Builds no request of its own: the caller's paymentDetails JsonObject goes to the data source
     * as given, together with the order and shopper fields.
     */
    suspend fun makePayment(
        accountId: String,
        countryCode: String,
        amount: String,
        currency: String,
        reference: String,
        shopperEmail: String,
        shopperIP: String,
        paymentDetails: JsonObject
    ): ApiResponse<PaymentSubmissionResponse?> {
        // This is the same blank-token guard as in getPaymentMethods, and only the method name in
        // the message differs.
        val authHeader = authHeaderProvider.getAccessToken()

        if (authHeader.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "The request makePayment() failed. " +
                        "No authorization header was provided"),
                data = null,
                success = false
            )
        }

        val response = repository.makePayment(
            authHeader,
            accountId,
            countryCode,
            amount,
            currency,
            reference,
            shopperEmail,
            shopperIP,
            paymentDetails
        )

        // Success data is cast to PaymentResult and converted with mapPaymentResult, and null data
        // stays null.
        return if (response.success) {
            ApiResponse(
                errorResponse = null,
                data = (response.data as PaymentResult?)?.mapPaymentResult(),
                success = true
            )
        } else {
            ApiResponse(
                errorResponse = response.errorResponse,
                data = null,
                success = false
            )
        }
    }

    /**
     * Forwards the follow-up data of a payment, such as requestData and paymentDetailsData plus
     * the redirectUri, after the same token check.
     */
    suspend fun submitPaymentDetails(
        accountId: String,
        countryCode: String,
        requestData: String,
        paymentDetailsData: String,
        redirectUri: String,
    ): ApiResponse<PaymentSubmissionResponse?> {
        val authHeader = authHeaderProvider.getAccessToken()

        if (authHeader.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "The request submitPaymentDetails() failed. " +
                        "No authorization header was provided"),
                data = null,
                success = false
            )
        }

        val response = repository.submitPaymentDetails(
            authHeader,
            accountId,
            countryCode,
            requestData,
            paymentDetailsData,
            redirectUri
        )
        // This prints only whether the response succeeded to standard output.
        println("[shared] submitPaymentDetails Response success ${response.success}")

        // The mapping here matches makePayment, so both methods return the same
        // PaymentSubmissionResponse shape.
        return if (response.success) {
            ApiResponse(
                errorResponse = null,
                data = (response.data as PaymentResult?)?.mapPaymentResult(),
                success = true
            )
        } else {
            ApiResponse(
                errorResponse = response.errorResponse,
                data = null,
                success = false
            )
        }
    }

    /**
     * Makes the shop cart's payment [request] (the payment component's data with the billing
     * address and browser info) for the transaction [transactionReference]. Same blank-token guard
     * and mapping as [makePayment].
     */
    suspend fun makePayment2(
        transactionReference: String,
        applicationOrigin: String,
        targetApplication: String,
        cartId: String?,
        returnUrl: String?,
        platform: String,
        version: String?,
        request: JsonObject,
    ): ApiResponse<PaymentSubmissionResponse?> {
        val authHeader = authHeaderProvider.getAccessToken()
        if (authHeader.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "The request makePayment2() failed. " +
                        "No authorization header was provided"),
                data = null,
                success = false
            )
        }
        // The nullable cartId, returnUrl and version are forwarded as they are, and the data
        // source decides how to treat nulls.
        val response = repository.makePayment2(
            authHeader, transactionReference, applicationOrigin, targetApplication, cartId, returnUrl,
            platform, version, request
        )
        return if (response.success) {
            ApiResponse(errorResponse = null, data = (response.data as PaymentResult?)?.mapPaymentResult(), success = true)
        } else {
            ApiResponse(errorResponse = response.errorResponse, data = null, success = false)
        }
    }

    /**
     * Submits the shop cart payment's follow-up [paymentData] for the transaction
     * [transactionReference]. Same blank-token guard and mapping as [submitPaymentDetails].
     */
    suspend fun submitPaymentDetails2(
        transactionReference: String,
        applicationOrigin: String,
        targetApplication: String,
        paymentData: String,
        platform: String,
    ): ApiResponse<PaymentSubmissionResponse?> {
        val authHeader = authHeaderProvider.getAccessToken()
        if (authHeader.isBlank()) {
            return ApiResponse(
                errorResponse = ErrorResponse(message = "The request submitPaymentDetails2() failed. " +
                        "No authorization header was provided"),
                data = null,
                success = false
            )
        }
        // Takes no account or country code, unlike submitPaymentDetails, and identifies the
        // payment only by transactionReference and the origin and target application.
        val response = repository.submitPaymentDetails2(
            authHeader, transactionReference, applicationOrigin, targetApplication, paymentData, platform
        )
        return if (response.success) {
            ApiResponse(errorResponse = null, data = (response.data as PaymentResult?)?.mapPaymentResult(), success = true)
        } else {
            ApiResponse(errorResponse = response.errorResponse, data = null, success = false)
        }
    }

    /**
     * Returns the global Koin instance from KoinJavaComponent, so lookups through this component
     * use the application-wide container.
     */
    override fun getKoin(): org.koin.core.Koin {
        return org.koin.java.KoinJavaComponent.getKoin()
    }
}
