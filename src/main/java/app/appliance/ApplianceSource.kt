package app.appliance

import L7.ApplianceProductImageUrl
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.provisioning.entity.Instructions
import app.provisioning.entity.InstructionsResponseEntity
import app.setup2.AlMainInfo
import app.ui10.logError
import app.ui10.logInfo
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonArray
import kotlin.coroutines.cancellation.CancellationException

/**
 * The setup's content calls to the cloud: the instructions of a product number, the screen
 * contents of an appliance category, the product image of a product number, and the address of a
 * setup animation. Each goes through [AuthApiClient] under the configured base address (README
 * placeholder paths: each call's own name).
 */
class ApplianceSource(private val authApiClient: AuthApiClient) {
    private val baseUrl: String get() = authApiClient.config.environment.baseUrl

    /** The setup instructions of product number [pnc] in the language of [locale] ("en-GB"). */
    suspend fun fetchPnc(locale: String, pnc: String): ApiResponse<Instructions> =
        get("/fetchPnc/$pnc", locale) { Instructions(steps = it.body<InstructionsResponseEntity>().screens) }

    /** The screen contents of appliance [category] in the language of [locale]. */
    suspend fun fetchCategory(locale: String, category: String): ApiResponse<List<AlMainInfo>> =
        get("/fetchCategory/$category", locale) { response -> response.body<JsonArray>().map { AlMainInfo() } }

    /** The product image of product number [pnc]. */
    suspend fun fetchImageUrl(pnc: String): ApiResponse<ApplianceProductImageUrl> =
        get("/fetchImageUrl/$pnc", null) { it.body<ApplianceProductImageUrl>() }

    /** The address of the setup animation named [name]. */
    fun lottieUrlForName(name: String): String? =
        if (name.isEmpty()) null else AuthApiClient.joinUrl(HttpMethod.GET, "/lottieUrlForName/$name", baseUrl)

    /** The address of the setup animation that [token] names. */
    fun lottieUrlForToken(token: String): String? = lottieUrlForName(token)

    private suspend fun <T> get(path: String, locale: String?, decode: suspend (HttpResponse) -> T): ApiResponse<T> {
        val target = AuthApiClient.joinUrl(HttpMethod.GET, path, baseUrl)
        return try {
            val response = authApiClient.httpClient.get(target) {
                headers { authApiClient.addHeaders(this, null) }
                if (locale != null) parameter("locale", locale)
            }
            if (!response.status.isSuccess()) {
                authApiClient.storage.logInfo("GET '$target' FAILED: ${response.status.value}")
                ApiResponse(errors = ErrorResponse(response.status.description, response.status.value), body = null, isSuccess = false)
            } else {
                authApiClient.storage.logInfo("GET '$target' SUCCESS")
                ApiResponse(errors = null, body = decode(response), isSuccess = true)
            }
        } catch (exception: ApiException) {
            val apiError = ErrorResponse("", exception.status.value, exception.errorCode, exception.errorMessage, exception.errorDetail)
            ApiResponse(errors = apiError, body = null, isSuccess = false)
        } catch (exception: HttpRequestTimeoutException) {
            ApiResponse(errors = ErrorResponse("Timeout exception", HttpStatusCode.RequestTimeout.value, null, exception.message), body = null, isSuccess = false)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            authApiClient.storage.logError(exception, "GET '$target' FAILED: '${exception.message}'")
            ApiResponse(errors = ErrorResponse(exception.message ?: "", 0), body = null, isSuccess = false)
        }
    }
}
