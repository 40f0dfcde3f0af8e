package app.recipe.update

import app.api.ApiResponse
import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.appliance11.UserManualPath
import app.auth.network.apiResponseOf
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import app.usermanual.UserManualResponseEntity
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.put
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.content.TextContent
import io.ktor.http.isSuccess
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlin.coroutines.cancellation.CancellationException

/**
 * The app's recipe update step ([RecipeUpdater]) over the appliance cloud's API, at the base
 * address that the API client's settings give ([AuthApiClient.baseUrl]): the user manual of an
 * appliance ([UserManualPath], read by the care screen and the command dispatcher), and the name of
 * an appliance just set up, sent with its cloud id (app.enrollment.ApplianceEnrollment). Each call
 * carries the signed-in user's access token where there is one ([AuthRepository.getAccessToken]).
 * A failed call answers success = false with the backend's error where the client raised one, else
 * code 0, as app.appliance11.ApplianceService does.
 */
class CloudRecipeUpdater(
    private val client: AuthApiClient,
    private val authRepository: AuthRepository,
) : RecipeUpdater {

    private val json = Json { ignoreUnknownKeys = true }

    override suspend fun fetchUserManual(locale: String, applianceId: String?): ApiResponse<UserManualResponseEntity> {
        if (applianceId == null) return ApiResponse(ErrorResponse("No appliance", 0), null, false)
        return call {
            val url = AuthApiClient.joinUrl(HttpMethod.GET, UserManualPath(applianceId, locale).toString(), client.baseUrl)
            val token = accessToken()
            val response = client.httpClient.get(url) { headers { client.addHeaders(this, token) } }
            val body = response.bodyAsText()
            if (!response.status.isSuccess()) return@call failure(response, body)
            ApiResponse(null, json.decodeFromString(UserManualResponseEntity.serializer(), body), true)
        }
    }

    override suspend fun updateRecipe(applianceId: String, applianceName: String): ApiResponseEmpty {
        val result = call {
            // The endpoint is the call's own name under the base address (no file gives it;
            // placeholder, README).
            val url = AuthApiClient.joinUrl(HttpMethod.POST, "/updateRecipe", client.baseUrl)
            val token = accessToken()
            val payload = buildJsonObject {
                put("applianceId", applianceId)
                put("applianceName", applianceName)
            }
            val response = client.httpClient.post(url) {
                headers { client.addHeaders(this, token) }
                setBody(TextContent(payload.toString(), ContentType.Application.Json))
            }
            if (!response.status.isSuccess()) return@call failure<Unit>(response, response.bodyAsText())
            ApiResponse<Unit>(null, Unit, true)
        }
        return ApiResponseEmpty(result.success, result.errorResponse)
    }

    override suspend fun renameAppliance(applianceId: String, applianceName: String): ApiResponseEmpty {
        val result = call {
            // The endpoint is the call's own name under the base address, with the appliance's id
            // (no file gives it; placeholder, README).
            val url = AuthApiClient.joinUrl(HttpMethod.PUT, "/renameAppliance/$applianceId", client.baseUrl)
            val token = accessToken()
            val payload = buildJsonObject { put("applianceName", applianceName) }
            val response = client.httpClient.put(url) {
                headers { client.addHeaders(this, token) }
                setBody(TextContent(payload.toString(), ContentType.Application.Json))
            }
            if (!response.status.isSuccess()) return@call failure<Unit>(response, response.bodyAsText())
            ApiResponse<Unit>(null, Unit, true)
        }
        return ApiResponseEmpty(result.success, result.errorResponse)
    }

    /** The signed-in user's access token; none (null) for a user who is not signed in. */
    private suspend fun accessToken(): String? = try {
        authRepository.getAccessToken().ifBlank { null }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        null
    }

    private fun <T> failure(response: HttpResponse, body: String): ApiResponse<T> =
        ApiResponse(ErrorResponse(body, response.status.value), null, false)

    private suspend fun <T> call(block: suspend () -> ApiResponse<T>): ApiResponse<T> = apiResponseOf(block)
}
