/*
 * Wraps two authenticated calls of the delivery address service over the shared AuthApiClient: a
 * GET that reads a product's address form and a PUT that stores a checkout session's delivery and
 * billing addresses. Each call adds the auth headers for the given token. A non-success status
 * becomes an ErrorResponse holding the body text and status code. Any other exception becomes an
 * ErrorResponse with its message, while coroutine cancellation is rethrown.
 */
package app.deliveryaddress.api

import app.address.CheckoutAddressDetails
import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import selleza.AddressFormFormEntity
import app.address.CheckoutAddress

/**
 * The address-form service of the shop: the fields of the delivery address form of a product and
 * the delivery address of a checkout session. Calls go to the configured base address under each
 * call's own name (README, placeholder paths).
 */
class DeliveryAddressClient(private val api: AuthApiClient) {

    /** The address form for product [pid] of user [userId]. */
    suspend fun fetchDeliveryAddressFields(authToken: String, userId: String, pid: String): ApiResponse<AddressFormFormEntity> = try {
        // The user and product travel as query parameters; a GET sends no body.
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, "/fetchDeliveryAddressFields", api.baseUrl)) {
            api.addAuthHeaders(headers, authToken)
            parameter("userId", userId)
            parameter("pid", pid)
        }
        if (response.status.isSuccess()) {
            // A body that does not decode to AddressFormFormEntity throws, and the general catch
            // below turns it into a failed response.
            ApiResponse(null, api.json.decodeFromString<AddressFormFormEntity>(response.bodyAsText()), true)
        } else {
            ApiResponse(ErrorResponse(response.bodyAsText(), response.status.value), null, false)
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown ahead of the general catch, so a cancelled coroutine stops
        // instead of being reported as a failed request.
        throw e
    } catch (e: Exception) {
        // No status code here: the ErrorResponse carries the exception's message, or the call's
        // name when the message is null.
        ApiResponse(ErrorResponse(e.message ?: "fetchDeliveryAddressFields failed"), null, false)
    }

    /** Sets [addressDetails] as the delivery and billing address of checkout session [sessionId]. */
    suspend fun setDeliveryAddress(
        authToken: String,
        userId: String,
        pid: String,
        sessionId: String,
        addressDetails: CheckoutAddressDetails,
    ): ApiResponseEmpty = try {
        // The JSON object is built by hand. Both addresses are encoded as nested objects with the
        // same CheckoutAddress serializer, so they share one field layout.
        val body = buildJsonObject {
            put("userId", userId)
            put("pid", pid)
            put("sessionId", sessionId)
            put("deliveryAddress", api.json.encodeToJsonElement(CheckoutAddress.serializer(), addressDetails.deliveryAddress))
            put("billingAddress", api.json.encodeToJsonElement(CheckoutAddress.serializer(), addressDetails.billingAddress))
            put("email", addressDetails.email)
            put("phone", addressDetails.phone)
        }
        val response = api.client.put(AuthApiClient.joinUrl(HttpMethod.PUT, "/setDeliveryAddress", api.baseUrl)) {
            api.addAuthHeaders(headers, authToken)
            contentType(ContentType.Application.Json)
            // The object is sent as its string form, matching the JSON content type set just
            // above.
            setBody(body.toString())
        }
        if (response.status.isSuccess()) {
            // Success carries no payload, so the response body is not read.
            ApiResponseEmpty(true, null)
        } else {
            ApiResponseEmpty(false, ErrorResponse(response.bodyAsText(), response.status.value))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponseEmpty(false, ErrorResponse(e.message ?: "setDeliveryAddress failed"))
    }
}
