/*
 * Posts message payloads to the platform's cloud endpoints and reduces each reply to a success
 * flag. send and sendWithFlags encode their bodies as JSON text and go through post on the plugin
 * client, while sendList hands its list to the main client. Each call joins its path to the
 * environment's base URL, adds the token's headers through addHeaders, and runs inside respond,
 * which turns the status or a thrown exception into an ApiResponseEmpty.
 */
package app.platform

import app.api.ApiResponseEmpty
import app.api.ErrorResponse
import app.auth.network.AuthApiClient
import app.auth.network.HttpMethod
import app.auth.remote.MessageFromProxy
import app.connectivity2.PlatformType
import io.ktor.client.request.headers
import io.ktor.client.request.request
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.isSuccess
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import app.auth.network.HttpMethod as KtorHttpMethod

/**
 * The platform's message API: hands messages on to the cloud with the user's bearer token, under
 * the configured base address (endpoint paths are the calls' own names). Built in Koin from the
 * AuthApiClient (ApplianceModuleDefinitions, kind 20).
 */
class PlatformInfo(private val authApiClient: AuthApiClient) {

    /**
     * The text is sent as one JSON string literal: hi goes out as "hi", quoted and escaped, not as
     * an object.
     */
    suspend fun send(token: String, messages: String): ApiResponseEmpty =
        post(token, "/send", JsonPrimitive(messages).toString())

    /**
     * Unlike post, this passes the list object itself to setBody, so the main client has to
     * serialize it.
     */
    suspend fun sendList(token: String, messages: List<MessageFromProxy>): ApiResponseEmpty {
        val target = AuthApiClient.joinUrl(HttpMethod.POST, "/sendList", authApiClient.config.environment.baseUrl)
        return respond {
            authApiClient.client.request {
                url(target)
                headers { authApiClient.addHeaders(this, token) }
                contentType(ContentType.Application.Json)
                setBody(messages)
                method = KtorHttpMethod.Post
            }
        }
    }

    suspend fun sendWithFlags(
        token: String,
        messages: String,
        flag: Boolean,
        provisioningAlgo: String,
        type: PlatformType,
        detail: String,
        hwRevision: String,
    ): ApiResponseEmpty {
        // A flat object of the arguments; type is sent as its enum constant's name and messages as
        // a plain string value, not as nested JSON.
        val body = buildJsonObject {
            put("messages", messages)
            put("flag", flag)
            put("provisioningAlgo", provisioningAlgo)
            put("type", type.name)
            put("detail", detail)
            put("hwRevision", hwRevision)
        }
        return post(token, "/sendWithFlags", body.toString())
    }

    /**
     * Shared by send and sendWithFlags; the body must already be JSON text, since it is sent
     * unchanged.
     */
    private suspend fun post(token: String, path: String, body: String): ApiResponseEmpty {
        val target = AuthApiClient.joinUrl(HttpMethod.POST, path, authApiClient.config.environment.baseUrl)
        return respond {
            authApiClient.pluginClient.request {
                url(target)
                headers { authApiClient.addHeaders(this, token) }
                contentType(ContentType.Application.Json)
                setBody(body)
                method = KtorHttpMethod.Post
            }
        }
    }

    /** A success for a 2xx answer, else a failure with the status code or the exception's message. */
    private suspend fun respond(call: suspend () -> HttpResponse): ApiResponseEmpty {
        return try {
            val response = call()
            if (response.status.isSuccess()) {
                ApiResponseEmpty(success = true)
            } else {
                // Only the status code is kept, e.g. 404, with an empty message; the reply body is
                // not read.
                ApiResponseEmpty(success = false, errorResponse = ErrorResponse("", response.status.value))
            }
        } catch (exception: Exception) {
            // Connection and other failures keep only the exception's message, empty when it has
            // none, and pass no status.
            ApiResponseEmpty(success = false, errorResponse = ErrorResponse(exception.message ?: ""))
        }
    }
}
