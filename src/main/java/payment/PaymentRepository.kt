package payment

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import paymentmethods.PaymentMethods

/**
 * The shop's payment service as the checkout's payment use cases call it. Calls go to the
 * configured base address under each call's own name, and the answer's fields are named as
 * [PaymentMethods] names them (README, placeholder paths).
 */
class PaymentRepository(
    private val api: AuthApiClient,
    private val authHeaderProvider: AuthRepository,
) {
    /**
     * The payment methods for cart [cartId] of the appliance [serialNumber], in the shop of
     * [brandCode], for the app's [platform]. A failed call gives a response with no data.
     */
    suspend fun getPaymentMethods(
        serialNumber: String,
        cartId: String,
        brandCode: String,
        platform: String,
    ): ApiResponse<PaymentMethods> = try {
        val authToken = authHeaderProvider.getAccessToken()
        val response = api.client.get(AuthApiClient.joinUrl(HttpMethod.GET, "/getPaymentMethods", api.baseUrl)) {
            api.addAuthHeaders(headers, authToken)
            parameter("serialNumber", serialNumber)
            parameter("cartId", cartId)
            parameter("brandCode", brandCode)
            parameter("platform", platform)
        }
        if (response.status.isSuccess()) {
            val body = api.json.parseToJsonElement(response.bodyAsText()).jsonObject
            ApiResponse(
                null,
                PaymentMethods(
                    responseJson = body["responseJson"]?.let(::textOf),
                    environment = body["environment"]?.let(::textOf),
                    clientKey = body["clientKey"]?.let(::textOf),
                ),
                true,
            )
        } else {
            ApiResponse(ErrorResponse(response.bodyAsText(), response.status.value), null, false)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(e.message ?: "getPaymentMethods failed"), null, false)
    }

    /** A text field as its text; an object or array as its JSON text; null as null. */
    private fun textOf(element: JsonElement): String? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> element.content
        else -> element.toString()
    }
}
