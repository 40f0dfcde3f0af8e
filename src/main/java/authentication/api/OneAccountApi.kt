package authentication.api

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import authentication.oneaccount.response.AccountFirmwareUpdatesResponse
import authentication.request.AccountFirmwareUpdatesRequest
import authentication.request.TokenRequestEntity
import io.ktor.client.call.body
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.serialization.Serializable

/**
 * The account service's token and account-settings calls (the identity cloud behind sign-in): the
 * app's client token, an application's token, and the account's firmware-update consents. Written
 * like the app's other cloud clients: Ktor through [AuthApiClient.joinUrl] under the configured
 * base address; each path is the call's own name, the consents one resource
 * that GET reads and PUT sets.
 */
class OneAccountApi(private val client: AuthApiClient) {

    /** The app's client token (client credentials: the app's API key, no secret). */
    suspend fun getClientToken(): ApiResponse<TokenBundle> =
        client.callForBody(HttpMethod.POST, "/getClientToken", null, TokenRequestEntity(client.config.apiKeyHolder.key(), ""))

    /** The token of the application [applicationId], signed by [authSignatureHeader]. */
    suspend fun getAppToken(applicationId: String?, authSignatureHeader: String?): ApiResponse<TokenBundle> =
        client.callForBody(HttpMethod.POST, "/getAppToken", null, AppTokenRequest(applicationId, authSignatureHeader))

    /** The account's firmware-update consents. */
    suspend fun getFirmwareUpdates(accessToken: String): ApiResponse<AccountFirmwareUpdatesResponse> =
        client.callForBody(HttpMethod.GET, "/firmwareUpdates", accessToken, null)

    /** Sets the account's firmware-update consents. */
    internal suspend fun setFirmwareUpdates(accessToken: String, request: AccountFirmwareUpdatesRequest): ApiResponseEmpty =
        client.call(HttpMethod.PUT, "/firmwareUpdates", accessToken, request).let { ApiResponseEmpty(it.success, it.errorResponse) }
}

/** A token as the account service issues it: the access token, its lifetime in seconds and the refresh token. */
@Serializable
data class TokenBundle(
    val accessToken: String? = null,
    val expiresIn: Long? = null,
    val refreshToken: String? = null,
)

/** The body of an application token request. */
@Serializable
internal data class AppTokenRequest(val applicationId: String?, val signature: String?)

/** Sends [body] (as JSON, when given) with [method] to [path] under the base address, as [accessToken]. */
internal suspend fun AuthApiClient.call(method: HttpMethod, path: String, accessToken: String?, body: Any?): ApiResponse<HttpResponse> =
    try {
        val response = client.request(AuthApiClient.joinUrl(method, path, baseUrl)) {
            this.method = io.ktor.http.HttpMethod.parse(method.name)
            headers { addAuthHeaders(this, accessToken) }
            if (body != null) {
                contentType(ContentType.Application.Json)
                setBody(body)
            }
        }
        ApiResponse(null, response, true)
    } catch (e: ApiException) {
        ApiResponse(ErrorResponse(message = e.errorMessage ?: "", code = e.code ?: e.error?.value ?: 0, error = e.responseBody), null, false)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(message = e.message ?: e.toString(), code = 0), null, false)
    }

/** [call], with the answer's body decoded as [T]. */
internal suspend inline fun <reified T> AuthApiClient.callForBody(method: HttpMethod, path: String, accessToken: String?, body: Any?): ApiResponse<T> {
    val answer = call(method, path, accessToken, body)
    val response = answer.data ?: return ApiResponse(answer.errorResponse, null, false)
    return try {
        ApiResponse(null, response.body<T>(), true)
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(message = e.message ?: e.toString(), code = response.status.value), null, false)
    }
}

/** The bundle as the app keeps a token: the access token expires [TokenBundle.expiresIn] seconds from now. */
fun TokenBundle.toTokenResponse(): auth.TokenResponse =
    auth.toTokenResponse(app.token.cache.SessionTokenEntity(accessToken, expiresIn, refreshToken))
