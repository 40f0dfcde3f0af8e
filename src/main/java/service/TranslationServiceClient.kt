package service

import alexa.response.AlexaConfigResponse
import alexa.response.AlexaLinkingStatusResponse
import app.api.ApiResponse
import app.api.ErrorResponse
import app.auth.network.ApiException
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth2.AuthRepository
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import request.TranslationRequest

/**
 * The voice-assistant linking calls ([TranslationService]) over the app's API client: each call
 * goes to the configured base address under its own name (README, placeholder paths), with the
 * signed-in session's token. The cloud answers the linking configuration as an
 * [AlexaConfigResponse] and the linking status as an [AlexaLinkingStatusResponse]; a failed call
 * is a failed [ApiResponse] with the server's status and error.
 */
class TranslationServiceClient(
    private val api: AuthApiClient,
    private val auth: AuthRepository,
) : TranslationService {

    override suspend fun lookupEntry(entryId: String): ApiResponse<AlexaConfigEntity> = call("lookupEntry", {
        api.client.get(url(HttpMethod.GET, "lookupEntry")) {
            api.addAuthHeaders(headers, token())
            parameter("entryId", entryId)
        }
    }) { body ->
        val config = api.json.decodeFromString(AlexaConfigResponse.serializer(), body)
        // The app URL is where the account is authorized; the skill is the linked application and
        // the client the product that links it.
        AlexaConfigEntity(
            authorizationUrl = config.alexaAppUrl,
            lwaFallbackUrl = config.lwaFallbackUrl,
            skillStage = config.skillStage,
            applicationId = config.skillId,
            productId = config.clientId,
        )
    }

    override suspend fun translate(scenarioId: String, request: TranslationRequest): ApiResponse<Unit> = call("translate", {
        api.client.post(url(HttpMethod.POST, "translate")) {
            api.addAuthHeaders(headers, token())
            parameter("scenarioId", scenarioId)
            contentType(ContentType.Application.Json)
            setBody(buildJsonObject {
                put("context", request.context)
                put("text", request.text)
            }.toString())
        }
    }) { Unit }

    override suspend fun lookupWord(scenarioId: String, word: String): ApiResponse<Unit> = call("lookupWord", {
        api.client.get(url(HttpMethod.GET, "lookupWord")) {
            api.addAuthHeaders(headers, token())
            parameter("scenarioId", scenarioId)
            parameter("word", word)
        }
    }) { Unit }

    override suspend fun fetchLinkingStatus(scenarioId: String, word: String): ApiResponse<LinkingStatusEntity> = call("fetchLinkingStatus", {
        api.client.get(url(HttpMethod.GET, "fetchLinkingStatus")) {
            api.addAuthHeaders(headers, token())
            parameter("scenarioId", scenarioId)
            parameter("word", word)
        }
    }) { body ->
        LinkingStatusEntity(api.json.decodeFromString(AlexaLinkingStatusResponse.serializer(), body).hasLinkedAlexaAccount)
    }

    private fun url(method: HttpMethod, name: String): String = AuthApiClient.joinUrl(method, "/$name", api.baseUrl)

    /** The session's token; without a signed-in user there is none, and no bearer header is sent. */
    private suspend fun token(): String? = auth.getAccessToken().ifEmpty { null }

    /** Sends the call [name] with [send] and reads a successful body with [read]. */
    private suspend fun <T> call(name: String, send: suspend () -> HttpResponse, read: (String) -> T): ApiResponse<T> = try {
        ApiResponse(null, read(send().bodyAsText()), true)
    } catch (e: CancellationException) {
        throw e
    } catch (e: ApiException) {
        ApiResponse(ErrorResponse("", e.statusCode, e.errorCode, e.errorMessage, e.errorDetails), null, false)
    } catch (e: Exception) {
        ApiResponse(ErrorResponse(e.message ?: "$name failed"), null, false)
    }
}
