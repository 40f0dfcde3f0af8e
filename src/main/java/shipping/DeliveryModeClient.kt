package shipping

import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.network.InAppPurchaseInterceptors
import app.shippingmethods.entity.GetShippingMethodsResponseEntity
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.request
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.coroutines.CancellationException

/**
 * The webshop's delivery modes service that ShippingRepository calls: the delivery modes that the
 * shop of a brand offers for a cart, and the choice of one of them (the values in the order that the
 * shipping use cases hand them through the repository: brand, token, cart id). Each request is authorised
 * with the user's access token (always the last argument); a response carries the service's entity,
 * or the error when it failed. The endpoint paths are placeholders: each call's own name under the
 * configured base address, with its values as query parameters.
 */
class DeliveryModeClient(val apiClient: InAppPurchaseInterceptors) {

    /** The delivery modes that the shop of [brand] offers for the cart [cartId] ([token]: the shop's access token). */
    suspend fun getDeliveryModes(
        brand: String,
        token: String,
        cartId: String,
        accessToken: String?
    ): ApiResponse<GetShippingMethodsResponseEntity> =
        send(HttpMethod.GET, "/getDeliveryModes", brand, cartId, null, accessToken) { response ->
            // A 204 carries no body: success without data.
            if (response.status == HttpStatusCode.NoContent) null
            else response.body<GetShippingMethodsResponseEntity>()
        }

    /** Chooses the delivery mode [deliveryModeCode] for the cart [cartId] in the shop of [brand]. */
    suspend fun setDeliveryMode(
        brand: String,
        token: String,
        cartId: String,
        deliveryModeCode: String,
        accessToken: String?
    ): ApiResponse<Unit> =
        send(HttpMethod.PUT, "/setDeliveryMode", brand, cartId, deliveryModeCode, accessToken) { }

    private suspend fun <T> send(
        verb: HttpMethod,
        path: String,
        brand: String,
        cartId: String,
        deliveryModeCode: String?,
        accessToken: String?,
        read: suspend (HttpResponse) -> T?
    ): ApiResponse<T> {
        val url = AuthApiClient.joinUrl(verb, path, apiClient.baseUrl)
        return try {
            val builder = HttpRequestBuilder().apply {
                url(url)
                parameter("brand", brand)
                parameter("cartId", cartId)
                if (deliveryModeCode != null) parameter("deliveryModeCode", deliveryModeCode)
                apiClient.addAuthHeaders(headers, accessToken)
                method = if (verb == HttpMethod.PUT) HttpMethod.Put else HttpMethod.Get
            }
            val response = apiClient.httpClient.request(builder)
            if (response.status.isSuccess()) {
                ApiResponse(errorResponse = null, data = read(response), success = true)
            } else {
                ApiResponse(errorResponse = ErrorResponse(response.status.description, response.status.value), data = null, success = false)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: ResponseException) {
            val status = e.response.status
            ApiResponse(errorResponse = ErrorResponse(status.description, status.value), data = null, success = false)
        } catch (e: Exception) {
            ApiResponse(errorResponse = ErrorResponse(e.message ?: "", 0), data = null, success = false)
        }
    }
}
